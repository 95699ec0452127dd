/*
 * Lets shared code fetch any such activity's root view through one abstract method that each
 * subclass implements from its binding.
 */
package app.barcode.handlers;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the program's activities that build their content from a view binding: the root of
 * that binding is the content view.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract View getRootView();
}
