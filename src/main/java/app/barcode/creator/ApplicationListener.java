/*
 * Bridges the application list and its form: the listener holds the form and a mutable marketUrl,
 * and openMarket does nothing but call the form's submitContents.
 */
package app.barcode.creator;

import app.forms.ListFormFragment;

/**
 * Row listener of the app store link form: a tapped application row sets marketUrl to its store
 * page and calls openMarket, which creates the code of that link.
 */
public final class ApplicationListener {
    public final ListFormFragment form;
    public String marketUrl;

    public ApplicationListener(ListFormFragment form) {
        this.form = form;
    }

    public final void openMarket() {
        form.submitContents();
    }
}
