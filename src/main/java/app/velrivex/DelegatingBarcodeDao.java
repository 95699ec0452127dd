/*
 * Wraps another BarcodeDataSource and gives callers one result contract. getAll returns the
 * delegate's list directly. The two suspending calls finish with Unit whatever the wrapped source
 * returns.
 */
package app.velrivex;

import app.datasource.BarcodeDataSource;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Forwards every call to delegate. insertAll and deleteAll pass COROUTINE_SUSPENDED through
 * unchanged and map any other result to Unit.INSTANCE.
 */
public final class DelegatingBarcodeDao implements BarcodeDataSource {
    public final BarcodeDataSource delegate;

    public DelegatingBarcodeDao(BarcodeDataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List getAll() {
        return this.delegate.getAll();
    }

    @Override
    public final Object insertAll(List list, Continuation continuation) {
        Object result = this.delegate.insertAll(list, continuation);
        // Suspension is detected by identity against the singleton marker. It must be returned
        // unchanged so the caller's continuation can be resumed later.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        Object result = this.delegate.deleteAll(continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
