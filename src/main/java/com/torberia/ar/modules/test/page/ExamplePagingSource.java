/*
 * Paging source over orders keyed by an integer page number, holding an order repository and a
 * query string.
 */
package com.torberia.ar.modules.test.page;

import androidx.annotation.NonNull;
import androidx.paging.rxjava2.RxPagingSource;

import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.order.OrderRepository;

import io.reactivex.Single;

public class ExamplePagingSource extends RxPagingSource<Integer, Order> {
    private OrderRepository mBackend;
    private String mQuery;

    ExamplePagingSource(OrderRepository backend, String query) {
        mBackend = backend;
        mQuery = query;
    }

    int page;
    int type;
    int cate;

    @NonNull
    @Override
    public Single<LoadResult<Integer, Order>> loadSingle(@NonNull LoadParams<Integer> loadParams) {
        // Paging passes a null key on the initial load.
        Integer key = loadParams.getKey();
        // first page when no key is given
        if (key == null) {
            key = 1;
        }
        return null;
    }
}
