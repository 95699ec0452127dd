package app.velrivex;

import app.datasource.BarcodeDataSource;

import java.util.List;

import B7.m_2;

import F7.d_2;

import G7.a_2;

/**
 * Forwards every call to delegate. insertAll and deleteAll pass COROUTINE_SUSPENDED through
 * unchanged and map any other result to m_2.a.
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
    public final Object insertAll(List list, d_2 continuation) {
        Object insertAll = this.delegate.insertAll(list, continuation);
        return insertAll == a_2.COROUTINE_SUSPENDED ? insertAll : m_2.a;
    }

    @Override
    public final Object deleteAll(d_2 continuation) {
        Object deleteAll = this.delegate.deleteAll(continuation);
        return deleteAll == a_2.COROUTINE_SUSPENDED ? deleteAll : m_2.a;
    }
}
