/*
 * Subclasses the fragment's inner MapPageClient, giving it the fragment as its enclosing instance.
 */
package com.eldero.android.product.components.lbs.map;

class DefaultMapPageClient extends DirectionMapFragment.MapPageClient {
    final DirectionMapFragment fragment;

    DefaultMapPageClient(DirectionMapFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }
}
