/*
 * Runs once per process before any activity. It starts Koin, then starts the ads SDK setup without
 * waiting for it, then creates the app-open ad manager.
 */
package com.norrolia.barcodescanner;

import android.app.Application;

import app.ads.AppOpenAdManager;
import app.barcode.handlers.ResultDispatcher;
import app.startup.MobileAdsInitCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.koin.core.context.DefaultContextExtKt;

/**
 * The program's start: Koin with the application context and the app modules, then the ads SDK on
 * a background thread, then the app-open ad manager, which loads and shows its ad from the process
 * lifecycle.
 */
public final class QRScanApplication extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Koin must start first because later code in the process resolves its dependencies
        // through it; a second startKoin in the same process throws.
        DefaultContextExtKt.startKoin(new ResultDispatcher(this, 27));
        // The scope is tied to no lifecycle and the job is not kept, so onCreate returns while the
        // setup still runs on an IO thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MobileAdsInitCoroutine(this, null));
        this.appOpenAdManager = new AppOpenAdManager(this);
    }
}
