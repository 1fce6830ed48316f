package app.ad.base.model;

import app.ad.download.model.AppDownloadInfo;

/** An ad app's download callback as the compliance check records it. */
public class ComplianceRecord extends AppDownloadInfo {
}
