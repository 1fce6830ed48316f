package com.ss.android.socialbase.downloader.g;

parcelable c;
