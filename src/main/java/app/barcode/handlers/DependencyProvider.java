package app.barcode.handlers;

import app.barcode.interactor.BankListViewModel;
import app.barcode.interactor.CacheClearViewModel;
import app.barcode.interactor.CustomSearchUrlViewModel;
import app.barcode.interactor.HistoryViewModel;
import app.barcode.interactor.ResultViewModel;
import app.barcode.interactor.ScanViewModel;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.g0_2;

import c.A_2;

/**
 * Lazy factory keyed by kind. Kinds 0 to 8 each resolve a view model from the host's store, extras
 * and scope, and several kinds ask for the same class.
 */
public final class DependencyProvider extends P7.i implements O7.a_2 {

    public final c.k_2 activity;

    public final int kind;

    public DependencyProvider(c.k_2 host, int i) {
        super(0);
        this.kind = i;
        this.activity = host;
    }

    @Override // O7.a_2
    public final Object b() {
        switch (this.kind) {
            default: {
                // The default branch and kind 10 cast the host to h.k_2, so they throw
                // ClassCastException for any other c.k_2.
                h.k_2 host = (h.k_2) this.activity;
                A_2 value = new A_2(new c.d_2(host, 1));
                // Below API 33 the value is returned without registering an observer.
                if (Build.VERSION.SDK_INT >= 33) {
                    boolean onMainThread = P7.h_2.a(Looper.myLooper(), Looper.getMainLooper());
                    // Off the main thread the registration is only posted, so it can happen after
                    // the value has been returned.
                    if (!onMainThread) {
                        // Registration has to happen on the main thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new C.c_2(host, 18, value));
                    } else {
                        c.f_2 observer = new c.f_2(value, host);
                        host.X.p(observer);
                    }
                }
                return value;
            }
            case 10:
                // Kind 10 hands over a provider of kind 9, which calls reportFullyDrawn when
                // invoked.
                return new c.m_2(this.activity.l0_3, new DependencyProvider((h.k_2) this.activity, 9));
            case 9:
                this.activity.reportFullyDrawn();
                return B7.m_2.a;
            // Kinds 7 and 8 both resolve ScanViewModel, and kinds 1, 4 and 5 all resolve
            // HistoryViewModel.
            case 8: {
                c.k_2 host = this.activity;
                g0_2 store = host.i();
                R0.c_2 extras = host.h();
                X8.a_2 scope = s8.d_2.n(host);
                return k0.h_2.B(P7.q_2.a(ScanViewModel.class), store, extras, null, scope, null);
            }
            case 7: {
                c.k_2 host = this.activity;
                g0_2 store = host.i();
                R0.c_2 extras = host.h();
                X8.a_2 scope = s8.d_2.n(host);
                return k0.h_2.B(P7.q_2.a(ScanViewModel.class), store, extras, null, scope, null);
            }
            case 6: {
                c.k_2 host = this.activity;
                g0_2 store = host.i();
                R0.c_2 extras = host.h();
                X8.a_2 scope = s8.d_2.n(host);
                return k0.h_2.B(P7.q_2.a(CustomSearchUrlViewModel.class), store, extras, null, scope, null);
            }
            case 5: {
                c.k_2 host = this.activity;
                g0_2 store = host.i();
                R0.c_2 extras = host.h();
                X8.a_2 scope = s8.d_2.n(host);
                return k0.h_2.B(P7.q_2.a(HistoryViewModel.class), store, extras, null, scope, null);
            }
            case 4: {
                c.k_2 host = this.activity;
                g0_2 store = host.i();
                R0.c_2 extras = host.h();
                X8.a_2 scope = s8.d_2.n(host);
                return k0.h_2.B(P7.q_2.a(HistoryViewModel.class), store, extras, null, scope, null);
            }
            case 3: {
                c.k_2 host = this.activity;
                g0_2 store = host.i();
                R0.c_2 extras = host.h();
                X8.a_2 scope = s8.d_2.n(host);
                return k0.h_2.B(P7.q_2.a(CacheClearViewModel.class), store, extras, null, scope, null);
            }
            case 2: {
                c.k_2 host = this.activity;
                g0_2 store = host.i();
                R0.c_2 extras = host.h();
                X8.a_2 scope = s8.d_2.n(host);
                return k0.h_2.B(P7.q_2.a(ResultViewModel.class), store, extras, null, scope, null);
            }
            case 1: {
                c.k_2 host = this.activity;
                g0_2 store = host.i();
                R0.c_2 extras = host.h();
                X8.a_2 scope = s8.d_2.n(host);
                return k0.h_2.B(P7.q_2.a(HistoryViewModel.class), store, extras, null, scope, null);
            }
            case 0: {
                c.k_2 host = this.activity;
                g0_2 store = host.i();
                R0.c_2 extras = host.h();
                X8.a_2 scope = s8.d_2.n(host);
                return k0.h_2.B(P7.q_2.a(BankListViewModel.class), store, extras, null, scope, null);
            }
        }
    }
}
