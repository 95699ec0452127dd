/*
 * One class plays several unrelated roles, and the constructor picks which one. The roles are a
 * camera-manager and capture-session adapter, a public camera-state publisher, a session-close
 * listener, a crash-report marker and task step, a map-entry node adapter, a bounds holder and a
 * BackendRegistry provider. Every role reads the two untyped fields target and state and casts
 * them to the type it expects. A method called on an instance built for another role therefore
 * meets a failed cast or a null. Only getKey, getValue and toString look at kind.
 */
package app.backend;

import binding.FoodAnalysisBinding;

import camera.CameraState;
import camera.CameraStateError;

import cameraimpl.AvailabilityListener;
import cameraimpl.CameraImpl;
import cameraimpl.CaptureCallbackWrapper;
import cameraimpl.CaptureSession;
import cameraimpl.StateUtil;

import camerastate.CameraEntry;
import camerastate.CameraRegistry;
import camerastate.InternalState;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import androidx.lifecycle.H_2;
import androidx.lifecycle.M_2;

import compat.AvailabilityCallbackWrapper;
import compat.CameraAccessFailure;
import compat.DeviceCloser;
import compat.ManagerCompatState;
import compat.SessionCompatState;
import compat.StateCallbackWrapper;

import concurrent.CallbackExecutor;

import control.Controller;

import crash.CrashController;
import crash.ReportRequest;

import future.FutureListener;

import inject.InstanceProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import logging.Logger;

import markers.MarkerFiles;

import range.BoundValue;

import registry.ConverterRef;

import settings.AppSettings;

import tasks.PendingTask;
import tasks.TaskContinuation;

import taskutil.TaskUtils;

import tree.Node;
import tree.NodeConverter;
import tree.NodeEntry;
import tree.NodeParser;
import tree.TextNode;
import tree.TreeException;

public class CameraController implements InstanceProvider, FutureListener, TaskContinuation, NodeEntry {
    /**
     * Role-dependent subject, cast in each method: a registry, manager, session, marker name, map
     * entry, node or provider. It is the only non-final field.
     */
    public Object target;
    /**
     * Role-dependent companion of target: a state holder, compat settings holding the handler and
     * callback map, the owning CameraImpl, a marker directory holder, a converter, an upper bound
     * or a report request.
     */
    public final Object state;
    /**
     * Role tag. getKey and getValue treat 10 as map-entry mode and toString treats 1 as bounds
     * mode. Every other value takes the default branch.
     */
    public final int kind;

    /**
     * State-publisher role, tied to the CameraRegistry that case 0 of updatePublicState scans for
     * closing cameras.
     */
    public CameraController(CameraRegistry cameraRegistry) {
        this.kind = 5;
        target = cameraRegistry;
        this.state = new M_2();
        ((H_2) this.state).i(new CameraState(5, null));
    }

    /**
     * Camera-manager role: target is the system CameraManager, and state holds the handler and the
     * map of wrapped availability callbacks.
     */
    public CameraController(Context context, ManagerCompatState settings) {
        this.kind = 9;
        target = (CameraManager) context.getSystemService("camera");
        this.state = settings;
    }

    public CameraController(CameraCaptureSession cameraCaptureSession, SessionCompatState settings) {
        this.kind = 8;
        // getClass() makes a null session throw NullPointerException here rather than at first
        // use.
        cameraCaptureSession.getClass();
        this.target = cameraCaptureSession;
        this.state = settings;
    }

    public CameraController(Object target, int kind, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    /**
     * Same as the three-argument form with the arguments in another order; the flag is ignored.
     */
    public CameraController(Object state, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    public CameraController(Controller cController) {
        this.kind = 3;
        this.state = cController;
    }

    /**
     * A failed close is ignored, so the session stays in the camera's session set.
     */
    @Override
    public void onFailure(Throwable th) {
    }

    /**
     * Session-close listener role: target is the finished CaptureSession and state its CameraImpl.
     * After removing the session, the device is closed only when the state test passes and
     * isCloseComplete agrees. The field is then nulled, so a later call finds nothing left to
     * close.
     */
    @Override
    public void onSuccess(Object obj) {
        CameraImpl ct = (CameraImpl) state;
        ct.sessions.remove((CaptureSession) target);
        int shift = StateUtil.ordinalOf(ct.state);
        // Example: ordinal 6 with errorCode 0 is false, ordinal 6 with errorCode 3 is true, and
        // ordinal 5 or 7 is true whatever the code.
        if (shift == 5 || (shift != 6 ? shift == 7 : ct.errorCode != 0)) {
            CameraImpl releasingCamera = (CameraImpl) state;
            if (releasingCamera.isCloseComplete()) {
                CameraImpl closingCamera = (CameraImpl) state;
                CameraDevice cameraDevice = closingCamera.cameraDevice;
                if (cameraDevice != null) {
                    DeviceCloser.close(cameraDevice);
                    ((CameraImpl) state).cameraDevice = null;
                }
            }
        }
    }

    /**
     * Marker role: target is the file name and state supplies the directory. An IOException is
     * only logged. An existing file makes createNewFile return false, which is ignored.
     */
    public void createMarkerFile() {
        String target = (String) this.target;
        try {
            MarkerFiles checkForUnsentReportsBackgroundWorkManager = (MarkerFiles) this.state;
            checkForUnsentReportsBackgroundWorkManager.getClass();
            new File((File) checkForUnsentReportsBackgroundWorkManager.directory, target).createNewFile();
        } catch (IOException iOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + target, iOException);
        }
    }

    public CameraCharacteristics getCameraCharacteristics2(String cameraId) throws CameraAccessFailure {
        try {
            // The platform CameraAccessException is rethrown as the compat CameraAccessFailure.
            return ((CameraManager) target).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw CameraAccessFailure.from(e);
        }
    }

    public Set getCameraIdList() throws CameraAccessFailure {
        return Collections.emptySet();
    }

    /**
     * Wraps the callback so it is delivered through the given executor, runs the burst on the
     * handler kept in state, and returns the platform's sequence id.
     */
    public int captureBurst2(ArrayList arrayList, Executor executor, CaptureCallbackWrapper callback) throws CameraAccessException {
        CaptureCallbackWrapper wrapper = new CaptureCallbackWrapper(executor, callback);
        SessionCompatState settings = (SessionCompatState) this.state;
        return ((CameraCaptureSession) target).captureBurst(arrayList, wrapper, settings.handler);
    }

    public void addAvailabilityListener(
            CallbackExecutor executor,
            AvailabilityListener callback
    ) {
        AvailabilityCallbackWrapper wrapper;
        ManagerCompatState settings = (ManagerCompatState) this.state;
        // Lookup and insert happen under the map's lock, so a listener registered repeatedly keeps
        // a single wrapper. Registration with the manager happens after the lock is released.
        synchronized (settings.callbacks) {
            wrapper = (AvailabilityCallbackWrapper) settings.callbacks.get(callback);
            if (wrapper == null) {
                wrapper = new AvailabilityCallbackWrapper(executor, callback);
                settings.callbacks.put(callback, wrapper);
            }
        }
        ((CameraManager) target).registerAvailabilityCallback(wrapper, settings.handler);
    }

    public int setRepeatingRequest2(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) {
        try {
            CaptureCallbackWrapper callback = new CaptureCallbackWrapper(executor, captureCallback);
            SessionCompatState settings = (SessionCompatState) this.state;
            return ((CameraCaptureSession) target).setRepeatingRequest(captureRequest, callback, settings.handler);
        } catch (Throwable th) {
            // Catches everything, including CameraAccessException, and rethrows it unchanged
            // without a throws clause.
            throw sneakyThrow(th);
        }
    }

    public void openCamera2(String cameraId,
                            Executor executor,
                            CameraDevice.StateCallback stateCallback) throws CameraAccessFailure {
        // getClass() calls make a null executor or callback throw NullPointerException before
        // anything is wrapped.
        executor.getClass();
        stateCallback.getClass();
        StateCallbackWrapper wrapper = new StateCallbackWrapper(executor, stateCallback);
        ManagerCompatState managerState = (ManagerCompatState) state;
        try {
            ((CameraManager) target).openCamera(cameraId, wrapper, managerState.handler);
        } catch (CameraAccessException e) {
            throw CameraAccessFailure.from(e);
        }
    }

    /**
     * The wrapper is taken out of the map and disabled before unregistering. A null or
     * never-registered listener yields a null wrapper, which is still passed to
     * unregisterAvailabilityCallback.
     */
    public void removeAvailabilityListener(CameraManager.AvailabilityCallback availabilityCallback) {
        AvailabilityCallbackWrapper wrapper;
        if (availabilityCallback != null) {
            ManagerCompatState settings = (ManagerCompatState) this.state;
            synchronized (settings.callbacks) {
                wrapper = (AvailabilityCallbackWrapper) settings.callbacks.remove(availabilityCallback);
            }
        } else {
            wrapper = null;
        }
        if (wrapper != null) {
            wrapper.disable();
        }
        ((CameraManager) target).unregisterAvailabilityCallback(wrapper);
    }

    /**
     * Maps the internal state's ordinal to a public CameraState code. Ordinal 0 gives 1, or 2 if
     * any registered camera is CLOSING. Ordinal 1 gives 2, 2 and 3 give 3, 4 and 6 give 4, and 5
     * and 7 give 5. Only ordinal 0 drops the error, and any other ordinal throws.
     */
    public void updatePublicState(InternalState internalState, CameraStateError error) {
        CameraState publicState;
        switch (internalState.ordinal()) {
            case 0: {
                CameraRegistry cameraRegistry = (CameraRegistry) target;
                boolean anyClosing = false;
                // The camera map is scanned under the registry lock, and the scan stops at the
                // first CLOSING entry.
                synchronized (cameraRegistry.lock) {
                    Iterator iterator = cameraRegistry.cameras.entrySet().iterator();
                    while (iterator.hasNext()) {
                        if (((CameraEntry) ((Map.Entry) iterator.next()).getValue()).state == InternalState.CLOSING) {
                            anyClosing = true;
                            break;
                        }
                    }
                }
                publicState = new CameraState(anyClosing ? 2 : 1, null);
                break;
            }
            case 1:
                publicState = new CameraState(2, error);
                break;
            case 2:
            case 3:
                publicState = new CameraState(3, error);
                break;
            case 4:
            case 6:
                publicState = new CameraState(4, error);
                break;
            case 5:
            case 7:
                publicState = new CameraState(5, error);
                break;
            default:
                throw new IllegalStateException("Unknown internal camera state: " + internalState);
        }
        Logger.debug("CameraStateMachine", "New public camera state " + publicState + " from " + internalState + " and " + error);
        // Only publish when the public state actually changes.
        if (!Objects.equals(((M_2) state).d(), publicState)) {
            Logger.debug("CameraStateMachine", "Publishing new public camera state " + publicState);
            ((M_2) state).i(publicState);
        }
    }

    @Override
    public Object get() {
        // Provider role: target supplies the Context and state the BackendConfig, fetched anew on
        // each call. Every call therefore returns a new BackendRegistry with an empty cache.
        return new BackendRegistry((Context) ((InstanceProvider) this.target).get(), (BackendConfig) ((InstanceProvider) this.state).get());
    }

    @Override
    public Node getKey() throws TreeException {
        // In kind 10 a key that is already a Node is returned as is, and anything else goes
        // through the converter. In every other kind target itself is the key.
        switch (kind) {
            case 10:
                Object key = ((Map.Entry) this.target).getKey();
                ConverterRef converterRef = (ConverterRef) this.state;
                return key instanceof Node ? (Node) key : ((NodeConverter) converterRef.delegate).toNode(key);
            default:
                return (Node) this.target;
        }
    }

    @Override
    public Node getValue() throws TreeException {
        // In kind 10 the value is converted like the key. Otherwise target must be a text node,
        // and its string is parsed into the value node.
        switch (kind) {
            case 10:
                Object value = ((Map.Entry) this.target).getValue();
                ConverterRef converterRef = (ConverterRef) this.state;
                return value instanceof Node ? (Node) value : ((NodeConverter) converterRef.delegate).toNode(value);
            default:
                return ((NodeParser) ((ConverterRef) this.state).delegate).parse(((TextNode) (Node) this.target).getAsString());
        }
    }

    public String toString() {
        switch (kind) {
            case 1:
                // Kind 1 holds the lower bound in target and the upper in state.
                return "Bounds{lower=" + ((BoundValue) this.target) + " upper=" + ((BoundValue) this.state) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public PendingTask submitSettingsReports(Object obj) {
        PendingTask result;
        AppSettings appSettings = (AppSettings) obj;
        String str = null;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            result = TaskUtils.forResult(null);
        } else {
            ReportRequest request = (ReportRequest) state;
            PendingTask pending = CrashController.sendPending(request.controller);
            CrashController controller = request.controller;
            FoodAnalysisBinding binding = controller.reportSender;
            // The string passed to submitReports stays null unless restrictToSession is set; in
            // that case it is the string held in target.
            if (request.restrictToSession) {
                str = (String) target;
            }
            result = TaskUtils.whenAll(Arrays.asList(pending, binding.submitReports(str, controller.backgroundWorkers.common)));
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // original throwable propagates unchanged. The RuntimeException return type only lets
        // callers write throw.
        throw (T) th;
    }
}
