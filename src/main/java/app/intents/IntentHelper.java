/*
 * Builds an ACTION_INSERT intent aimed at the contacts content URI that fills in one field through
 * a single extra. The caller picks the field by its Insert extra key and starts the returned
 * intent itself.
 */
package app.intents;

import android.content.Intent;
import android.provider.ContactsContract;

/**
 * Intents that hand a value to the contacts app.
 */
public final class IntentHelper {
    private IntentHelper() {
    }

    /**
     * Opens the new-contact screen with one field filled: key is a ContactsContract.Intents.Insert
     * extra ("email", "phone", ...), value its text (null leaves the field empty).
     */
    public static Intent createIntent(String key, String value) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(key, value);
        return intent;
    }
}
