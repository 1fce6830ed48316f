package app.downloader.service;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): told when the unknown-sources guide closes. */
public class PlanCallback {
}
