/*
 * Holds one payload in Y, with a tag in X, and serves many unrelated callback interfaces. Each
 * constructor picks the payload: a latch, a set of routes, a purpose-to-source EnumMap, a
 * pooled-connection object, a thread pool, a content provider client, a gesture detector, a
 * context, a shortcut copy or any caller-supplied value. Each interface method casts Y to the type
 * its role needs without checking X, so a method only works on an instance built for that role.
 * Other payloads throw ClassCastException. Only b and toString branch on X, for tags 9 and 25.
 */
package androidx.lifecycle

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.LocusId
import android.content.pm.ShortcutInfo
import android.database.Cursor
import android.net.Uri
import android.os.BadParcelableException
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.PersistableBundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.internal.ads.G5_2
import com.google.android.gms.internal.ads.dH
import com.google.android.gms.internal.ads.hk
import com.google.android.gms.internal.measurement.n0_2
import com.google.android.gms.internal.measurement.o0_2

import d1.l0_2

import java.util.ArrayList
import java.util.Arrays
import java.util.EnumMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.coroutines.coroutineContext

import u3.i0_2
import u3.u0_2

import y4.v0_2

class f0_2 :
    c8.b_2,
    l0_2,
    e3.i,
    x3.e_2,
    x3.d_2,
    x3.b_2,
    n.j_2,
    o.o_2,
    x3.a_2,
    r0.a_2,
    t4.a_2,
    u0.c_2,
    v0.s_2,
    H.c_2 {

    /**
     * Tag chosen by the constructor. The int-only and (value, type) constructors store the
     * caller's number as given.
     */
    @JvmField
    var X: Int

    /**
     * Payload. Its runtime type depends solely on the constructor used, and is never replaced
     * after construction.
     */
    @JvmField
    val Y: Any?

    constructor(type: Int) {
        // Tag 9 gets a latch with count 1, 12 an empty insertion-ordered set, and 25 an empty
        // EnumMap. Any other number, 0 included, builds the pool object, while X still keeps the
        // passed number.
        X = type
        Y = when (type) {
            9 -> CountDownLatch(1)
            12 -> LinkedHashSet<j8.J_2>()
            25 -> EnumMap<u0_2, u3.h_2>(u0_2::class.java)
            else -> {
                // Connection pool keeping up to 5 idle connections for 5 minutes.
                val timeUnit = TimeUnit.MINUTES
                val taskRunner = m8.c_2.i
                val pool = n8.l_2()
                pool.b = 5
                // 5 minutes converted to nanoseconds is 300,000,000,000.
                pool.a = timeUnit.toNanos(5L)
                pool.c = taskRunner.f()
                val sb = StringBuilder()
                val name = T2.k_2.m(k8.b_2.g, " ConnectionPool", sb)
                pool.d = l8.f_2(pool, name, 2)
                pool.e = ConcurrentLinkedQueue()
                pool
            }
        }
    }

    /**
     * Tag 21. Y holds whatever dH.o builds from the clip and the side value.
     */
    constructor(data: ClipData, side: Int) {
        X = 21
        Y = dH.o(data, side)
    }

    /**
     * Tag 27. A and B later cast Y back to Context, and f3.A_2.h runs on the context before it is
     * stored.
     */
    constructor(context: Context) {
        X = 27
        f3.A_2.h(context)
        Y = context
    }

    /**
     * Tag 8. Copies the platform shortcut's fields into a new k0.d_2 held in Y, reading some
     * fields only on newer SDK levels.
     */
    constructor(context: Context, shortcut: ShortcutInfo) {
        X = 8
        val shortcutInfoCompat = k0.d_2()
        Y = shortcutInfoCompat
        shortcutInfoCompat.a = context
        shortcutInfoCompat.b = shortcut.id
        k0.b_2.r(shortcut)
        val intents = shortcut.intents
        // Gives the copy its own array of the same length, not the shortcut's array reference.
        shortcutInfoCompat.c = Arrays.copyOf(intents, intents.size)
        shortcutInfoCompat.d = shortcut.activity
        shortcutInfoCompat.e = shortcut.shortLabel
        shortcutInfoCompat.f = shortcut.longLabel
        shortcutInfoCompat.g = shortcut.disabledMessage
        if (Build.VERSION.SDK_INT >= 28) {
            B1.b_2.w(shortcut)
        } else {
            k0.b_2.C(shortcut)
        }
        shortcutInfoCompat.j = shortcut.categories
        val persistableBundle: PersistableBundle? = shortcut.extras
        // Persons are stored 1-based. With "extraPersonCount" = 2, the keys "extraPerson_1" and
        // "extraPerson_2" are read. A missing count key leaves the field null.
        shortcutInfoCompat.i = if (persistableBundle != null && persistableBundle.containsKey("extraPersonCount")) {
            val intValue = persistableBundle.getInt("extraPersonCount")
            Array(intValue) { i: Int ->
                i0.E_2.a(persistableBundle.getPersistableBundle("extraPerson_" + (i + 1)))
            }
        } else {
            null
        }
        k0.b_2.v(shortcut)
        k0.b_2.x(shortcut)
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            H1.e_2.s(shortcut)
        }
        k0.b_2.y(shortcut)
        k0.b_2.z(shortcut)
        k0.b_2.A(shortcut)
        k0.b_2.B(shortcut)
        k0.b_2.C(shortcut)
        k0.b_2.D(shortcut)
        var locusId: j0.k_2? = null
        // On SDK 29 and up, the id comes from the platform LocusId, and an empty id throws
        // IllegalArgumentException. Below 29 it comes from the "extraLocusId" string in extras,
        // with no emptiness check.
        if (sdkInt >= 29) {
            if (shortcut.locusId != null) {
                val rawLocusId: LocusId? = shortcut.locusId
                m3.f_2.f("locusId cannot be null", rawLocusId)
                val rawLocusIdString: String? = j0.j_2.b(rawLocusId)
                if (TextUtils.isEmpty(rawLocusIdString)) {
                    throw IllegalArgumentException("id cannot be empty")
                }
                locusId = j0.k_2(rawLocusIdString)
            }
        } else {
            val rawExtras: BaseBundle? = shortcut.extras
            if (rawExtras != null) {
                val string = rawExtras.getString("extraLocusId")
                if (string != null) {
                    locusId = j0.k_2(string)
                }
            }
        }
        shortcutInfoCompat.k = locusId
        shortcutInfoCompat.l = shortcut.rank
        // Keeps the shortcut's extras bundle itself; it is not copied into a new bundle.
        shortcutInfoCompat.m = shortcut.extras
    }

    /**
     * Tag 17. The platform returns null when no provider matches the uri; e and close both accept
     * that null.
     */
    constructor(context: Context, uri: Uri) {
        X = 17
        Y = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        X = 22
        Y = GestureDetector(context, listener, null)
    }

    /**
     * Uses R0.a_2.Y as the default creation extras.
     */
    constructor(store: g0_2, factory: e0_2) : this(store, factory, R0.a_2.Y)

    /**
     * Tag 0. p later casts Y to A4.a_2.
     */
    constructor(store: g0_2, factory: e0_2, defaultCreationExtras: E.F_2) {
        X = 0
        Y = A4.a_2(store, factory, defaultCreationExtras)
    }

    /**
     * The caller picks both the payload and the tag, so the caller must pass a payload matching
     * the methods it will call.
     */
    constructor(value: Any?, type: Int) {
        X = type
        Y = value
    }

    /**
     * Tag 25. The entries are copied into a new EnumMap, so x and y never write into the caller's
     * map.
     */
    constructor(map: EnumMap<u0_2, u3.h_2>) {
        X = 25
        val consents = EnumMap<u0_2, u3.h_2>(u0_2::class.java)
        Y = consents
        consents.putAll(map)
    }

    constructor(worker: k8.a_2) {
        X = 10
        // Zero core threads and a SynchronousQueue mean each task is handed straight to an idle
        // thread, or to a new one when none is idle. Idle threads end after 60 seconds, and the
        // thread count is effectively unbounded.
        Y = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), worker)
    }

    fun A() {
        // Requires a Context payload (tag 27); i0_2.f is applied to the logger before it is used.
        val logger = i0_2.b(Y as Context, null, null).o0
        i0_2.f(logger)
        logger.t0.g("Local AppMeasurementService is starting up")
    }

    fun B(): u3.Q_2 {
        val logger = i0_2.b(Y as Context, null, null).o0
        i0_2.f(logger)
        return logger
    }

    override fun G(th: Throwable) {
        // Calls o() on this child, then on each entry of the parent's list that comes before it.
        // It stops at the child by identity, so later entries are untouched. It then removes the
        // child from the parent's set under the parent's b lock.
        val childJob = Y as v.e0_2
        childJob.o()
        val parent = childJob.b
        for (child in parent.k() as ArrayList<v.e0_2>) {
            if (child === childJob) {
                break
            }
            child.o()
        }
        synchronized(parent.b) {
            (parent.f as LinkedHashSet<Any?>).remove(childJob)
        }
    }

    override fun Q(exception: Exception) {
        // Q, j and b with tag 9 all count down the same latch. The count starts at 1, so the first
        // call releases waiters and later calls change nothing.
        val latch = Y as CountDownLatch
        latch.countDown()
    }

    /**
     * Synchronized on this instance, so removals are serialized with other synchronized calls
     * here.
     */
    @Synchronized
    fun a(route: j8.J_2) {
        (Y as LinkedHashSet<j8.J_2>).remove(route)
    }

    override fun b(arg: Any?) {
        // Only tag 9 acts. For other tags the argument is cast and discarded.
        when (X) {
            9 -> (Y as CountDownLatch).countDown()
            else -> arg as Void?
        }
    }

    override fun c(): u0.f_2 {
        // Builds the ContentInfo from the builder held in Y and wraps it.
        return u0.f_2(Z3.f_2((Y as ContentInfo.Builder).build()))
    }

    override fun close() {
        val client = Y as ContentProviderClient?
        client?.release()
    }

    override fun d(extras: Bundle) {
        dH.x(Y as ContentInfo.Builder, extras)
    }

    /**
     * Returns null when no client was acquired or the provider throws RemoteException. The fixed
     * selection "query = ?" takes its single argument from strings2.
     */
    override fun e(uri: Uri, strings: Array<String>?, strings2: Array<String>?): Cursor? {
        val contentProviderClient: ContentProviderClient = (Y as ContentProviderClient?) ?: return null
        return try {
            contentProviderClient.query(uri, strings, "query = ?", strings2, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override suspend fun f(collector: c8.c_2) {
        // Wraps the collector with the caller's coroutine context. The stored suspend block runs
        // with that wrapper as receiver, and q() runs in finally, also on exceptions and
        // cancellation.
        val coroutine = d8.h_2(collector, coroutineContext)
        try {
            (Y as suspend c8.c_2.() -> Unit).invoke(coroutine)
        } finally {
            coroutine.q()
        }
    }

    override fun g(task: x3.n_2): Any? {
        var result = task
        val client = Y as hk
        // Only a failed task whose exception is d3.d_2 is rewritten. Codes 43001, 43002, 43003 and
        // 17 are replaced by g() from client.Z. Codes 43000 and 15 become new tasks via v0_2.r
        // carrying the messages below, so 15 yields the timed-out message. Any other code, or any
        // other exception type, returns the task unchanged.
        if (!result.i() && !result.d) {
            val exception = result.f()
            if (exception is d3.d_2) {
                val statusCode = exception.X.X
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    val error: Exception
                    if (statusCode == 43000) {
                        error = Exception("Failed to get app set ID due to an internal error. Please try again later.")
                    } else {
                        if (statusCode != 15) {
                            return result
                        }
                        error = Exception("The operation to get app set ID timed out. Please try again later.")
                    }
                    result = v0_2.r(error)
                } else {
                    result = (client.Z as o3.e_2).g()
                }
            }
        }
        return result
    }

    override fun h(): Int {
        val layoutManager = Y as d1.L_2
        return layoutManager.o - layoutManager.H()
    }

    override fun i(widget: View): Boolean {
        // Moves the stored pager one page back from the given pager's current item, with smooth
        // scrolling, only when A0 is set. Page 0 asks for -1. The event is reported as handled in
        // every case.
        val i = (widget as ViewPager2).getCurrentItem() - 1
        val viewPager = (Y as q6.r_2).j0 as ViewPager2
        if (viewPager.A0) {
            viewPager.b(i, true)
        }
        return true
    }

    override fun j() {
        val latch = Y as CountDownLatch
        latch.countDown()
    }

    override fun k(uri: Uri) {
        dH.w(Y as ContentInfo.Builder, uri)
    }

    override fun l(child: View): Int {
        val lp = child.layoutParams as d1.M_2
        // Subtracting the top margin counts the margin as part of the child's extent; z mirrors
        // this by adding the bottom margin.
        return d1.L_2.E(child) - lp.topMargin
    }

    override fun m(extras: Bundle) {
        (Y as m4.c_2).a("clx", "_ae", extras)
    }

    override fun n(clientObject: Any?, response: Any?) {
        val client = clientObject as h3.d_2
        val callback = response as x3.h_2
        val service: G5_2 = client.t() as h3.a_2
        val data = Parcel.obtain()
        // Parcel layout: the service's interface token, then 1 or 0 for whether telemetry data is
        // present, then that data.
        data.writeInterfaceToken(service.Z)
        val telemetryData = Y as f3.m_2?
        if (telemetryData == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            telemetryData.writeToParcel(data, 0)
        }
        try {
            // Code 1 with flag 1 (IBinder.FLAG_ONEWAY) sends no reply parcel. The parcel is
            // recycled even if transact throws, and in that case the callback is not reached.
            service.Y.transact(1, data, null, 1)
        } finally {
            data.recycle()
        }
        callback.a(null)
    }

    override fun o(flags: Int) {
        dH.v(Y as ContentInfo.Builder, flags)
    }

    fun <T : d0_2> p(modelClass: Class<T>): d0_2 {
        val kClass = P7.q_2.a(modelClass)
        val jClass = kClass.a
        var modelClassCanonicalName: String? = null
        // Anonymous and local classes get no name and are rejected below, as is any class whose
        // canonicalName is null. A name found in P7.d_2.c replaces the class name. Primitive
        // arrays whose element is in that map get that name plus "Array", and every other array
        // becomes "kotlin.Array".
        if (!jClass.isAnonymousClass && !jClass.isLocalClass) {
            val primitiveNames = P7.d_2.c
            if (jClass.isArray) {
                val componentType = jClass.componentType
                if (componentType.isPrimitive) {
                    val primitiveName = primitiveNames[componentType.name] as String?
                    if (primitiveName != null) {
                        modelClassCanonicalName = primitiveName + "Array"
                    }
                }
                if (modelClassCanonicalName == null) {
                    modelClassCanonicalName = "kotlin.Array"
                }
            } else {
                modelClassCanonicalName = primitiveNames[jClass.name] as String?
                if (modelClassCanonicalName == null) {
                    modelClassCanonicalName = jClass.canonicalName
                }
            }
        }
        if (modelClassCanonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // One key per class name, so requesting the same class twice resolves to the same key,
        // e.g. "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.MainModel".
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$modelClassCanonicalName"
        return (Y as A4.a_2).w(kClass, key)
    }

    override fun q(menu: n.l_2, item: MenuItem): Boolean {
        // Returns false when the view has no J0 listener. The listener is expected to be an f0_2
        // whose Y is a Toolbar. Each provider in the toolbar's P0 list is asked in order, and the
        // first one returning true stops the loop. Only if none handles the item is the R0
        // callback's onMenuItemSelected(0, item) consulted.
        val onMenuItemClickListener = (Y as ActionMenuView).J0
        var handled = false
        if (onMenuItemClickListener != null) {
            val toolbar = (onMenuItemClickListener as f0_2).Y as Toolbar
            var providerHandled = false
            for (provider in toolbar.P0.Y as CopyOnWriteArrayList<*>) {
                if ((provider as N0.H_2).i(item)) {
                    providerHandled = true
                    break
                }
            }
            val selected: Boolean
            if (providerHandled) {
                selected = true
            } else {
                val callback = toolbar.R0
                selected = if (callback != null) (callback as h.H_2).a.b.onMenuItemSelected(0, item) else false
            }
            if (selected) {
                handled = true
            }
            return handled
        }
        return handled
    }

    fun r(settingsProvider: D4.c_2, thread: Thread, exception: Throwable) {
        val controller = Y as v4.l_2
        // Locking the controller makes concurrent uncaught exceptions run one at a time. The task
        // is submitted through controller.e.a.b and awaited by v4.z_2.a. Timeout and other
        // failures are only logged and never propagate to the crashing thread.
        synchronized(controller) {
            val message = "Handling uncaught exception \"$exception\" from thread " + thread.getName()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val callTask = controller.e.a.b(v4.j_2(controller, currentTimeMillis, exception, thread, settingsProvider))
            try {
                v4.z_2.a(callTask)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (exception2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception2)
            }
        }
    }

    fun s(listener: n4.b_2) {
        val measurement = Y as n0_2
        // Listeners are compared with equals under the list's lock, and a duplicate only logs a
        // warning and returns. The wrapper is recorded before registration, so it stays in the
        // list even if direct registration then fails.
        val wrapper = synchronized(measurement.e) {
            for (index in 0 until measurement.e.size) {
                if (listener == (measurement.e[index] as Pair<*, *>).first) {
                    Log.w(measurement.a, "OnEventListener already registered.")
                    return
                }
            }
            val newWrapper = com.google.android.gms.internal.measurement.l0_2(listener)
            measurement.e.add(Pair(listener, newWrapper))
            newWrapper
        }
        // Direct registration is tried only when measurement.i is set. The listed exception types
        // log and fall through to measurement.f, while any other exception is rethrown. With i
        // null, the o0_2 task is queued right away.
        if (measurement.i != null) {
            try {
                measurement.i.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                if (e !is RemoteException && e !is BadParcelableException && e !is IllegalArgumentException &&
                    e !is IllegalStateException && e !is NetworkOnMainThreadException && e !is NullPointerException &&
                    e !is SecurityException && e !is UnsupportedOperationException
                ) {
                    throw e
                }
                Log.w(
                    measurement.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            }
        }
        measurement.f(o0_2(measurement, wrapper, 2))
    }

    override fun t(index: Int): View? {
        return (Y as d1.L_2).u(index)
    }

    override fun toString(): String {
        // Tag 25 encodes "1" followed by one X value per purpose in enum order, with UNSET
        // standing in for absent entries. The length is therefore always one plus the number of
        // constants.
        if (X == 25) {
            val sb2 = StringBuilder("1")
            for (purpose in u0_2.values()) {
                var source = (Y as EnumMap<u0_2, u3.h_2>)[purpose]
                if (source == null) {
                    source = u3.h_2.UNSET
                }
                sb2.append(source.X)
            }
            return sb2.toString()
        }
        return super.toString()
    }

    fun u(origin: Int, name: String?, params: MutableList<Any?>, hasConsent: Boolean, isIntegration: Boolean) {
        // Branches 3 and 2 pick by hasConsent first, then by isIntegration. Other branches use one
        // fixed logger each.
        val logger: b2.j_2 = when (u3.e0_2.a[v.r_2.k(origin)]) {
            3 -> {
                val monitor = (Y as u3.d0_2).i()
                if (hasConsent) monitor.p0 else if (!isIntegration) monitor.q0 else monitor.o0
            }
            2 -> {
                val monitor = (Y as u3.d0_2).i()
                if (hasConsent) monitor.m0 else if (!isIntegration) monitor.n0 else monitor.l0
            }
            1 -> (Y as u3.d0_2).i().s0
            4 -> (Y as u3.d0_2).i().t0
            else -> (Y as u3.d0_2).i().r0
        }
        // Up to three params are passed on, and the two-param overload takes the name last. With
        // zero or more than three params, only the name is logged and every param is dropped.
        when (params.size) {
            1 -> logger.h(name, params[0])
            2 -> logger.f(params[0], params[1], name)
            3 -> logger.i(name, params[0], params[1], params[2])
            else -> logger.g(name)
        }
    }

    override fun v(menu: n.l_2) {
        val menuPresenter = (Y as ActionMenuView).E0
        // Does nothing when no presenter is attached.
        menuPresenter?.v(menu)
    }

    override fun w(): Int {
        return (Y as d1.L_2).K()
    }

    fun x(purpose: u0_2, errorCode: Int) {
        // -20 and 0 both map to API, and any unlisted code stores UNSET. For example, x(p, 30)
        // stores INITIALIZATION. Requires the EnumMap payload of tag 25.
        val source: u3.h_2 = when (errorCode) {
            -10 -> u3.h_2.MANIFEST
            -20 -> u3.h_2.API
            -30 -> u3.h_2.TCF
            0 -> u3.h_2.API
            30 -> u3.h_2.INITIALIZATION
            else -> u3.h_2.UNSET
        }
        (Y as EnumMap<u0_2, u3.h_2>)[purpose] = source
    }

    fun y(purpose: u0_2, source: u3.h_2) {
        (Y as EnumMap<u0_2, u3.h_2>)[purpose] = source
    }

    override fun z(child: View): Int {
        val lp = child.layoutParams as d1.M_2
        return d1.L_2.y(child) + lp.bottomMargin
    }
}
