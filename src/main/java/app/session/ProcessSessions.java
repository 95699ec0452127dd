/*
 * Lists the running processes that share this app's uid as ProcessInfo values. Each entry records
 * pid, importance, name and whether its name equals the application's default process name. The
 * class also holds the preference key for the session id.
 */
package app.session;

import checks.Checks;
import collections.EmptyLists;
import collections.Lists;
import collections.Sizes;
import preferences.SessionKey;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ProcessSessions {

    public static final SessionKey sessionIdKey = new SessionKey("session_id");

    public static ArrayList getSameUidProcesses(Context context) {
        Checks.checkParam("context", context);
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        // A missing or differently typed service gives null, and the process list below then
        // starts empty instead of failing.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager == null ?
                null : activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null; the empty list is used instead, so the result is
        // then an empty ArrayList.
        Iterable iterable = Lists.toArrayList((Iterable) (runningAppProcesses == null ? EmptyLists.INSTANCE : runningAppProcesses));
        ArrayList arrayList = new ArrayList();
        for (Object o : iterable) {
            // Only processes with this same uid are kept, so processes of other apps are excluded.
            if (((ActivityManager.RunningAppProcessInfo) o).uid == uid) {
                arrayList.add(o);
            }
        }
        ArrayList arrayList2 = new ArrayList(Sizes.sizeOf(arrayList));
        for (Object o : arrayList) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) o;
            int pid = runningAppProcessInfo.pid;
            int importance = runningAppProcessInfo.importance;
            String processName1 = runningAppProcessInfo.processName;
            Checks.checkValue("runningAppProcessInfo.processName", processName1);
            // Compared through Checks.equal against the application's process name, so a process
            // whose name adds a ":service" suffix gets false.
            boolean equal = Checks.equal(runningAppProcessInfo.processName, processName);
            arrayList2.add(new ProcessInfo(pid, importance, processName1, equal));
        }
        return arrayList2;
    }
}
