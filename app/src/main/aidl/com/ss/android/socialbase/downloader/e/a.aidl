package com.ss.android.socialbase.downloader.e;

parcelable a;
