package app.factory;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.LinkedHashSet;

/**
 * Turns the setup failure raised while building a Camera2DeviceSurfaceManager into an InitializationException, keeping
 * it as the cause.
 */
public final class ClientFactory {
    public static Camera2DeviceSurfaceManager create(
            Context context,
            Object cameraManager,
            LinkedHashSet availableCameraIds) throws InitializationException {
        try {
            return new Camera2DeviceSurfaceManager(context, cameraManager, availableCameraIds);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
