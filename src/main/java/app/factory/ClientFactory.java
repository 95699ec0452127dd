package app.factory;

import android.content.Context;

import camera.CameraInitException;
import camera.CameraSetupException;

import client.CameraClient;

import java.util.LinkedHashSet;

/**
 * Turns the setup failure raised while building a CameraClient into a CameraInitException, keeping
 * it as the cause.
 */
public final class ClientFactory {
    public static CameraClient create(
            Context context,
            Object client,
            LinkedHashSet listeners) throws CameraInitException {
        try {
            return new CameraClient(context, client, listeners);
        } catch (CameraSetupException e) {
            throw new CameraInitException(e);
        }
    }
}
