/*
 * Runnable that re-binds the owner fragment by calling its bindData when it runs.
 */
package com.travel.lvjianghu.ui;

final class FeaturedItemRefreshTask implements Runnable {

    final FeaturedItemFragment owner;

    FeaturedItemRefreshTask(final FeaturedItemFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.bindData();
    }
}
