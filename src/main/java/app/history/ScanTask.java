package app.history;

import app.barcode.interactor.HistoryViewModel;

import N0.v_2;

import P7.q_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.os.Vibrator;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.W_2;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;
import com.norrolia.barcodescanner.presentation.views.activities.MainActivity;

import f3.A_2;

import intents.ResultIntents;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import model.BarcodeItem;

import navigation.ActivityIntents;

import result.BarcodeResult;

import u3.I_2;
import u3.N_2;
import u3.P_2;
import u3.Q_2;
import u3.S0_2;
import u3.T_2;
import u3.U_2;
import u3.f0_2;
import u3.i0_2;
import u3.s1_2;

import app.barcode2.BeepPlayer;
import app.barcode2.VibratorProvider;

/**
 * One task class covers four jobs chosen by kind. The fields are reused per job, so each field's
 * runtime type depends on which constructor filled it, and the casts in run and sendRequest only
 * hold for the matching kind.
 */
public final class ScanTask
        implements Runnable
{
    // 0 and 1: handle a decoded barcode, 2: send an HTTP request, 3: load conditional properties
    public final int kind;
    public final String appId;
    public final Serializable payload;
    public final Object context;
    public final Object extra;
    public final Object listener;
    public final Object owner;

    /**
     * Used for kinds 0 and 1. owner must be a BarcodeResult for kind 0 and an Intent for kind 1,
     * because the SCAN reply path casts it that way.
     */
    public ScanTask(final String appId, final String payload, final ScannerFragment context, final BarcodeItem extra, final ScannerFragment listener, final Object owner, final int kind) {
        this.kind = kind;
        this.appId = appId;
        this.payload = payload;
        this.context = context;
        this.extra = extra;
        this.listener = listener;
        this.owner = owner;
    }

    /**
     * Kind 2 stores url in payload, the request body in context and the headers in extra. A null
     * body writes no output and null headers add nothing.
     */
    public ScanTask(final T_2 network, final String appId, final URL url, final byte[] body, final Map headers, final U_2 callback) {
        this.kind = 2;
        this.owner = network;
        A_2.d(appId);
        A_2.h(url);
        this.payload = url;
        this.context = body;
        this.listener = callback;
        this.appId = appId;
        this.extra = headers;
    }

    /**
     * Kind 3 always leaves appId null here, so run takes the empty-appId lookup that passes info.
     * The result comes back through reference.
     */
    public ScanTask(final S0_2 service, final AtomicReference reference, final String origin, final String name, final s1_2 info) {
        this.kind = 3;
        this.context = reference;
        this.appId = null;
        this.payload = origin;
        this.listener = name;
        this.extra = info;
        this.owner = service;
    }

    private void sendRequest() {
        final String appId = this.appId;
        final T_2 network = (T_2) this.owner;
        final f0_2 scheduler = ((i0_2) network.X).p0;
        i0_2.f(scheduler);
        scheduler.U();
        // only set while the compressed body is being written, so a failed write can still be closed
        OutputStream stream = null;
        HttpURLConnection connection = null;
        Map<String, List<String>> headerFields = null;
        // When the failure happens before a response arrives, this stays 0 and headerFields stays
        // null, and the P_2 built in the catch blocks carries those values.
        int responseCode = 0;
        final byte[] response;
        try {
            final URL url = (URL) this.payload;
            synchronized (W_2.class) {
            }
            final URLConnection urlConnection = url.openConnection();
            if (!(urlConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            connection = (HttpURLConnection) urlConnection;
            connection.setDefaultUseCaches(false);
            // Connecting may wait 60 s and each read 61 s before an IOException ends the request.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            // A 3xx reply is reported with its own code instead of being followed.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            final Map headers = (Map) this.extra;
            if (headers != null) {
                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            final byte[] body = (byte[]) this.context;
            if (body != null) {
                final byte[] compressed = network.J().u0(body);
                network.i().t0.h("Uploading data. size", compressed.length);
                connection.setDoOutput(true);
                connection.addRequestProperty("Content-Encoding", "gzip");
                // The streamed length must equal the number of bytes written below, or the write
                // fails. It must also be set before connect.
                connection.setFixedLengthStreamingMode(compressed.length);
                connection.connect();
                final OutputStream outputStream = connection.getOutputStream();
                stream = outputStream;
                outputStream.write(compressed);
                outputStream.close();
                // Cleared after a successful close so the catch blocks do not close the stream a
                // second time.
                stream = null;
            }
            responseCode = connection.getResponseCode();
            headerFields = connection.getHeaderFields();
            response = T_2.r0(connection);
        } catch (IOException e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    network.i().l0.f(Q_2.O(appId), closeError, "Error closing HTTP compressed POST connection output stream. appId");
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            network.l().R(new P_2(appId, (U_2) this.listener, responseCode, e, null, headerFields));
            return;
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    network.i().l0.f(Q_2.O(appId), closeError, "Error closing HTTP compressed POST connection output stream. appId");
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            network.l().R(new P_2(appId, (U_2) this.listener, responseCode, null, null, headerFields));
            throw e;
        }
        // On success the connection is disconnected after the body has been read, and then code,
        // body and headers are reported.
        connection.disconnect();
        network.l().R(new P_2(appId, (U_2) this.listener, responseCode, null, response, headerFields));
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ScannerFragment fragment = (ScannerFragment) this.context;
                final String appId = this.appId;
                // A null appId or a null payload falls through to the error message below instead
                // of handling a scan.
                if (appId != null) {
                    final String str = (String) this.payload;
                    if (str != null) {
                        // The steps run in a fixed order: clipboard, beep, vibration, parsing,
                        // history, then navigation. This way the barcode is saved even when the
                        // activity finishes below.
                        if (fragment.settings().copyToClipboard) {
                            fragment.copyToClipboard("contents", appId);
                            fragment.showToast(2131886175);
                        }
                        if (fragment.settings().beep) {
                            s8.d_2.n(fragment).a(null, q_2.a(BeepPlayer.class), null);
                            BeepPlayer.playBeep(fragment.S());
                        }
                        if (fragment.settings().vibrate) {
                            final VibratorProvider vibratorProvider = (VibratorProvider) s8.d_2.n(fragment).a(null, q_2.a(VibratorProvider.class), null);
                            // API 26 and later use the N_2.f() argument, while older releases
                            // vibrate for 500 ms.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ((Vibrator) vibratorProvider.vibrator.getValue()).vibrate(N_2.f());
                            }
                            else {
                                ((Vibrator) vibratorProvider.vibrator.getValue()).vibrate(500L);
                            }
                        }
                        final Barcode barcode = (Barcode) s8.d_2.n(fragment).a(new ScanParseTask(appId, str, (BarcodeItem) extra, 0), q_2.a(Barcode.class), null);
                        if (fragment.settings().saveToHistory) {
                            ((HistoryViewModel) fragment.lazyHelper.getValue()).saveBarcode(barcode, fragment.settings().historyMode);
                        }
                        final v_2 host = (ScannerFragment) this.listener;
                        final Intent intent = host.S().getIntent();
                        // When the screen was started by an external SCAN intent, the result goes
                        // back to the caller with RESULT_OK (-1) and the activity closes instead
                        // of opening the analysis screen.
                        if (P7.h_2.a(intent != null ? intent.getAction() : null, "com.google.zxing.client.android.SCAN")) {
                            final Intent resultIntent = ResultIntents.fromResult((BarcodeResult) owner);
                            final Activity activity = host.S();
                            activity.setResult(-1, resultIntent);
                            activity.finish();
                            return;
                        }
                        final Intent intent2 = ActivityIntents.create(host.T(), q_2.a(BarcodeAnalysisActivity.class));
                        // The analysis screen must read the barcode under this same key.
                        intent2.putExtra("barcodeKey", barcode);
                        host.Y(intent2, null);
                        return;
                    }
                }
                final String message = fragment.q(2131887026);
                P7.h_2.d("getString(...)", message);
                final h.k_2 activity = fragment.S();
                // Outside MainActivity the failure message is dropped and no feedback is shown.
                if (activity instanceof MainActivity) {
                    final MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.showMessage(mainActivity.getBinding().messageAnchor, message);
                }
                return;
            }
            // This is the same flow as kind 0, except that owner is already the reply Intent and
            // the parse task receives 1.
            case 1: {
                final ScannerFragment fragment = (ScannerFragment) this.context;
                final String appId2 = this.appId;
                if (appId2 != null) {
                    final String str2 = (String) this.payload;
                    if (str2 != null) {
                        if (fragment.settings().copyToClipboard) {
                            fragment.copyToClipboard("contents", appId2);
                            fragment.showToast(2131886175);
                        }
                        if (fragment.settings().beep) {
                            s8.d_2.n(fragment).a(null, q_2.a(BeepPlayer.class), null);
                            BeepPlayer.playBeep(fragment.S());
                        }
                        if (fragment.settings().vibrate) {
                            final VibratorProvider vibratorProvider = (VibratorProvider) s8.d_2.n(fragment).a(null, q_2.a(VibratorProvider.class), null);
                            if (Build.VERSION.SDK_INT >= 26) {
                                ((Vibrator) vibratorProvider.vibrator.getValue()).vibrate(N_2.f());
                            }
                            else {
                                ((Vibrator) vibratorProvider.vibrator.getValue()).vibrate(500L);
                            }
                        }
                        final Barcode barcode2 = (Barcode) s8.d_2.n(fragment).a(new ScanParseTask(appId2, str2, (BarcodeItem) extra, 1), q_2.a(Barcode.class), null);
                        if (fragment.settings().saveToHistory) {
                            ((HistoryViewModel) fragment.lazyHelper.getValue()).saveBarcode(barcode2, fragment.settings().historyMode);
                        }
                        final v_2 host = (ScannerFragment) this.listener;
                        final Intent intent3 = host.S().getIntent();
                        if (P7.h_2.a(intent3 != null ? intent3.getAction() : null, "com.google.zxing.client.android.SCAN")) {
                            final Activity activity = host.S();
                            activity.setResult(-1, (Intent) owner);
                            activity.finish();
                            return;
                        }
                        final Intent intent4 = ActivityIntents.create(host.T(), q_2.a(BarcodeAnalysisActivity.class));
                        intent4.putExtra("barcodeKey", barcode2);
                        host.Y(intent4, null);
                        return;
                    }
                }
                final String message = fragment.q(2131887026);
                P7.h_2.d("getString(...)", message);
                final h.k_2 activity = fragment.S();
                if (activity instanceof MainActivity) {
                    final MainActivity mainActivity2 = (MainActivity) activity;
                    mainActivity2.showMessage(mainActivity2.getBinding().messageAnchor, message);
                }
                return;
            }
            case 2:
                sendRequest();
                return;
            default:
                // Waiters on this reference are woken by the notify in finally, including after a
                // RemoteException. Other exceptions also reach finally but leave the reference
                // unchanged.
                synchronized ((AtomicReference) this.context) {
                    try {
                        final S0_2 service = (S0_2) this.owner;
                        final I_2 binder = service.j0;
                        if (binder != null) {
                            final List list;
                            // TextUtils.isEmpty treats null and "" alike, so both take the lookup
                            // that uses info.
                            if (TextUtils.isEmpty(appId)) {
                                A_2.h((s1_2) extra);
                                list = binder.G1((String) payload, (String) listener, (s1_2) extra);
                            } else {
                                list = binder.v3(appId, (String) payload, (String) listener);
                            }
                            ((AtomicReference) this.context).set(list);
                            ((S0_2) this.owner).a0();
                        } else {
                            // With no connection the caller still gets an empty list, never null.
                            service.i().l0.i("(legacy) Failed to get conditional properties; not connected to service",
                                    Q_2.O(appId), (String) payload, (String) listener);
                            ((AtomicReference) this.context).set(Collections.emptyList());
                        }
                    } catch (RemoteException e) {
                        ((S0_2) this.owner).i().l0.i("(legacy) Failed to get conditional properties; remote exception",
                                Q_2.O(appId), (String) payload, e);
                        ((AtomicReference) this.context).set(Collections.emptyList());
                    } finally {
                        ((AtomicReference) this.context).notify();
                    }
                }
                return;
        }
    }
}
