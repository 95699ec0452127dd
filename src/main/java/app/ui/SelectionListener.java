/*
 * View-created callback waiting for one hosted component. When that component's view appears, the
 * listener removes itself from the host and attaches the view into the stored frame. Views of
 * other components are ignored.
 */
package app.ui;

import adapter.ContainerAdapter;

import host.HostedComponent;
import host.ViewCallbacks;
import host.ViewHost;

import android.view.View;
import android.widget.FrameLayout;

public final class SelectionListener extends ViewCallbacks {
    public final ContainerAdapter helper;
    public final FrameLayout frame;
    public final HostedComponent group;

    public SelectionListener(ContainerAdapter helper, HostedComponent group, FrameLayout frame) {
        this.helper = helper;
        this.group = group;
        this.frame = frame;
    }

    @Override
    public final void onViewCreated(ViewHost transition, HostedComponent layout, View view) {
        if (layout != group) return;
        transition.removeCallbacks(this);
        ContainerAdapter.attachToContainer(view, frame);
    }
}
