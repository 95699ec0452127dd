// Resource step of the Maven build of an Android app without Gradle and without the Android SDK.
// Run by exec-maven-plugin in generate-sources as:  java build/AndroidRes.java key=value ...
// Needs only the JDK (17+) and Debian's package aapt (aapt + aapt2) + android-framework-res (API 29).
//
//  1. unpacks every AAR dependency (lists written by dependency:build-classpath):
//     classes.jar and libs/*.jar -> target/classes (main AARs) or target/test-classes (test-only AARs),
//     res/, R.txt, AndroidManifest.xml -> target/android/aar/<name>/
//  2. rewrites the constructs in the AARs' res/ that Debian's (Android 10) tools reject:
//     <macro> (both), and for aapt v1 also format= on android: attrs, <id/>, fraction <dimen>, @id forward refs
//  3. builds a stub "android" package holding the public framework resources newer than API 29, with
//     their real ids read from android-all's android.R classes, so libraries using android:lStar
//     (API 31), @android:color/system_* etc. link against Debian's API 29 framework-res.apk
//  4. links: aapt2 (default; app <public> pins -> --stable-ids; AAR res as -R overlays) or aapt v1
//     (aapt=1; <public> read by aapt; every type gets a pinned type id) -> resources.ap_, the app's R.java
//  5. writes one R class per library package from its R.txt with the app's ids (as Gradle does)
//  6. writes com/android/tools/test_config.properties for Robolectric (binary resources)
// Skips all of it when nothing changed (fingerprint of the app res, manifest, AAR lists, arguments).
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All members are static and main calls them in the order of the steps above. They share no
 * fields, only the files they leave under target/android and in the classes directories.
 */
public class AndroidRes {
  /**
   * Checked before anything runs, passed with -I to both link modes, and dumped by buildStub to
   * learn which framework ids are already public.
   */
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Each argument is split at its first '=', so a value may itself contain '='. A key given
    // twice keeps its last value.
    for (String a : args) { int i = a.indexOf('='); o.put(a.substring(0, i), a.substring(i + 1)); }
    // Only basedir is made absolute, and every other path derives from it, so the paths written
    // into the Robolectric config are absolute too.
    Path base = Paths.get(o.getOrDefault("basedir", ".")).toAbsolutePath();
    Path target = base.resolve("target");
    Path out = target.resolve("android");
    Path manifest = base.resolve(o.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = base.resolve(o.getOrDefault("res", "src/main/res"));
    Path gen = target.resolve(o.getOrDefault("gen", "generated-sources/r"));
    String minSdk = o.getOrDefault("minSdk", "21");
    Files.createDirectories(out);

    if (!new File("/usr/bin/aapt").canExecute() || !new File("/usr/bin/aapt2").canExecute() || !new File(FRAMEWORK).isFile())
      die("aapt or " + FRAMEWORK + " missing: apt-get install -y aapt android-framework-res");

    List<Path> mainAars = readList(target.resolve(o.getOrDefault("mainAars", "android/aars-main.txt")));
    List<Path> testAars = readList(target.resolve(o.getOrDefault("testAars", "android/aars-test.txt")));
    // An AAR on both lists counts as main only, so its classes land in target/classes and are not
    // extracted twice.
    testAars.removeAll(mainAars);

    // up to date? (inputs: app res, manifest, the AAR lists, this program, the arguments)
    List<Path> inputs = new ArrayList<>(List.of(manifest));
    // The app's res directory and manifest must exist, because Files.walk and getLastModifiedTime
    // throw on a missing path. Sorting keeps the walk order, and with it the fingerprint, stable
    // between runs.
    try (Stream<Path> st = Files.walk(appRes)) { st.filter(Files::isRegularFile).sorted().forEach(inputs::add); }
    StringBuilder fp = new StringBuilder(String.join(" ", args)).append(mainAars).append(testAars);
    // Content is not read. A file counts as changed when its path, modification time or size
    // differs.
    for (Path p : inputs) fp.append(p).append(Files.getLastModifiedTime(p)).append(Files.size(p));
    Path srcFile = base.resolve("build/AndroidRes.java");
    if (Files.isRegularFile(srcFile)) fp.append(Files.getLastModifiedTime(srcFile));
    // The hash of the whole string plus its length, e.g. "5f3a9c1-2840". The length lowers the
    // chance that two different inputs give the same stamp.
    String fingerprint = Integer.toHexString(fp.toString().hashCode()) + "-" + fp.length();
    Path stampFile = out.resolve("fingerprint.txt");
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    // Besides an equal stamp, every output and each AAR's marker under the classes directories
    // must still exist. So a deleted target/classes forces a full rerun that extracts the jars
    // again.
    if (Files.isRegularFile(stampFile) && Files.readString(stampFile).equals(fingerprint)
        && Files.isRegularFile(out.resolve("resources.ap_")) && Files.isDirectory(gen) && Files.isRegularFile(cfg)
        && allUnpacked(mainAars, target.resolve("classes")) && allUnpacked(testAars, target.resolve("test-classes"))) {
      System.out.println("[AndroidRes] resources up to date");
      return;
    }
    // Removed before the work starts and written again only at the end. A run stopped by die or an
    // exception therefore leaves no stamp, and the next run redoes everything.
    Files.deleteIfExists(stampFile);

    // 1. unpack
    List<Path> resDirs = new ArrayList<>();
    LinkedHashSet<String> packages = new LinkedHashSet<>();      // libraries without R.txt: --extra-packages
    Map<String, Path> symbolFiles = new LinkedHashMap<>();       // library package -> its R.txt
    for (Path aar : mainAars) {
      Path dir = unpack(aar, out.resolve("aar"), target.resolve("classes"));
      if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
      String p = packageOf(dir.resolve("AndroidManifest.xml"));
      // An AAR whose manifest names no package still has its res linked, but it gets no R class.
      if (p == null) continue;
      // With a non-empty R.txt the library gets a trimmed R class in step 5, and when two AARs
      // share a package the first one's R.txt is used. Without an R.txt but with res, the package
      // goes to --extra-packages, which gives it a full copy of the app's R. An empty R.txt gives
      // neither.
      if (Files.isRegularFile(dir.resolve("R.txt"))) {
        if (Files.size(dir.resolve("R.txt")) > 0) symbolFiles.putIfAbsent(p, dir.resolve("R.txt"));
      } else if (Files.isDirectory(dir.resolve("res"))) packages.add(p);
    }
    for (Path aar : testAars) {
      // Test-only AARs are unpacked for their classes alone; their res never reach the link.
      Path dir = unpack(aar, out.resolve("aar-test"), target.resolve("test-classes"));
      if (Files.isDirectory(dir.resolve("res")))
        System.err.println("[AndroidRes] warning: test-only AAR with resources, not merged: " + aar);
    }

    // 2. rewrite what Debian's Android 10 aapt/aapt2 reject (in the unpacked copies only)
    sanitize(resDirs);

    // 3. stub framework package for public resources added after API 29 (built once per target/)
    Path stub = out.resolve("android-stub.apk");
    String androidAll = o.get("androidAll");
    // Once built, the stub is kept, so a change of androidAll only takes effect after the stub
    // file is deleted.
    if (androidAll != null && !Files.isRegularFile(stub)) buildStub(Paths.get(androidAll), out.resolve("stub"), stub);

    String appPackage = packageOf(manifest);
    // Without this, an AAR with the app's own package would get a second R class in the same
    // package.
    packages.remove(appPackage);
    for (String x : o.getOrDefault("extraPackages", "").split(":")) if (!x.isEmpty()) packages.add(x);   // full R copies
    // Emptied on every run, so R classes of libraries that were removed do not stay behind.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = out.resolve("resources.ap_");
    Path symbols = out.resolve("R.txt");
    List<String> cmd;
    // Only aapt=1 selects aapt v1; any other value, or none, selects aapt2.
    if (o.getOrDefault("aapt", "2").equals("1")) {
      // 4. aapt v1. It aborts ("First type is not attr!") unless type 0x01 is attr or empty, so when the
      //    app pins attr elsewhere (0x7f04....) every other type needs a pinned type id too: res-pins/
      Path pins = out.resolve("res-pins");
      List<Path> all = new ArrayList<>();
      all.add(appRes);
      all.addAll(resDirs);
      // Gets the app's res and every AAR's, so that each type present anywhere receives a pinned
      // type id.
      writeTypePins(appRes, all, pins);
      cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
          "--min-sdk-version", minSdk, "-M", manifest.toString(), "-I", FRAMEWORK));
      if (Files.isRegularFile(stub)) cmd.addAll(List.of("-I", stub.toString()));
      cmd.addAll(List.of("-S", appRes.toString(), "-S", pins.toString()));   // first -S wins
      // AAR directories follow in list order, so with first-wins an earlier AAR overrides a later
      // one. This is the same priority the aapt2 branch gives.
      for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
      if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
      // aapt v1 takes a directory for --output-text-symbols and writes R.txt into it, which is the
      // same out/R.txt that step 5 reads.
      cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", out.toString(), "-F", apk.toString()));
    } else {
      // 4. aapt2 (same Debian package). <public> entries of the app become --stable-ids, which pins any
      //    type id (attr at 0x04, anim at 0x01, ...); compiled res of the AARs are overlays (-R, last wins)
      Path flat = out.resolve("flat");
      deleteTree(flat);
      Files.createDirectories(flat);
      Path appCopy = out.resolve("app-res"), ids = out.resolve("stable-ids.txt");
      // The app's <public> tags become the stable-ids file, and the copy without them is what gets
      // compiled.
      Files.writeString(ids, copyWithoutPublic(appRes, appCopy, appPackage));
      run(List.of("aapt2", "compile", "--dir", appCopy.toString(), "-o", flat.resolve("app.zip").toString()), true);
      List<String> overlays = new ArrayList<>();
      for (Path r : resDirs) {
        // Named after the unpack directory, which is the AAR's file name, so each AAR gets its own
        // zip.
        Path z = flat.resolve(r.getParent().getFileName() + ".zip");
        run(List.of("aapt2", "compile", "--dir", r.toString(), "-o", z.toString()), true);
        // Reversing makes the first AAR the last overlay among them, so it wins. app.zip comes
        // after all of them and overrides every AAR. Example: resDirs A, B gives -R B -R A -R
        // app.zip.
        overlays.add(0, z.toString());                                          // lowest priority first
      }
      cmd = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(), "--manifest", manifest.toString(),
          "-I", FRAMEWORK));
      if (Files.isRegularFile(stub)) cmd.addAll(List.of("-I", stub.toString()));
      cmd.addAll(List.of("--auto-add-overlay", "--min-sdk-version", minSdk, "--java", gen.toString(),
          "--output-text-symbols", symbols.toString(), "--stable-ids", ids.toString()));
      if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
      for (String z : overlays) cmd.addAll(List.of("-R", z));
      cmd.addAll(List.of("-R", flat.resolve("app.zip").toString()));
    }
    // Saved so the exact link can be rerun by hand.
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    run(cmd, true);

    // 5. one R class per library package, holding only the symbols of its R.txt, with the app's final ids
    int libR = writeLibraryR(symbols, symbolFiles, appPackage, gen);

    // 6. Robolectric: binary resources of a non-Gradle build
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPackage + "\n");
    // Written last, so only a complete run counts as up to date.
    Files.writeString(stampFile, fingerprint);
    System.out.println("[AndroidRes] " + mainAars.size() + " AARs (" + resDirs.size() + " with res), "
        + testAars.size() + " test-only AARs, R classes for the app and " + (libR + packages.size()) + " library packages");
  }

  // ---------------------------------------------------------------- unpack
  static Path unpack(Path aar, Path into, Path classesDir) throws IOException {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = into.resolve(name);
    Path stamp = dir.resolve(".unpacked");
    Path classStamp = classesDir.resolve(".aar/" + name);
    if (Files.exists(stamp) && Files.exists(classStamp)) return dir;
    // Clearing first drops files that an earlier version of the AAR had and this one lacks.
    deleteTree(dir);
    Files.createDirectories(dir);
    Files.createDirectories(classesDir);
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        // Every jar is extracted into the same classes directory, so later entries overwrite
        // earlier classes of the same name. Other AAR entries, such as assets, are ignored.
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = z.getInputStream(e)) { unzipJar(in, classesDir); }
        } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
          Path f = dir.resolve(n);
          Files.createDirectories(f.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
    }
    Files.createDirectories(classStamp.getParent());
    Files.writeString(classStamp, aar.toString());
    // Markers are written after extraction, so an interrupted unpack is redone on the next run.
    Files.writeString(stamp, aar.toString());
    return dir;
  }

  /**
   * Checks only the class markers, using the same name derivation as unpack. An empty list counts
   * as unpacked.
   */
  static boolean allUnpacked(List<Path> aars, Path classesDir) {
    for (Path aar : aars)
      if (!Files.exists(classesDir.resolve(".aar/" + aar.getFileName().toString().replaceAll("\\.aar$", "")))) return false;
    return true;
  }

  static void unzipJar(InputStream in, Path dest) throws IOException {
    // Leaves the caller's stream open; the caller's try-with-resources closes it.
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      // Jar manifests and multi-release class versions are skipped, so only the base classes are
      // copied.
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/")) continue;
      Path f = dest.resolve(n).normalize();
      // An entry whose normalized path leaves dest, such as ../x, is dropped.
      if (!f.startsWith(dest)) continue;
      Files.createDirectories(f.getParent());
      Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  // ---------------------------------------------------------------- sanitize
  static final Pattern ATTR_FMT1 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
  static final Pattern ATTR_FMT2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
  /**
   * Matches a bare number with % or %p, e.g. <dimen name="w">50%p</dimen>, which becomes a dimen
   * item of format fraction. Values with units, such as 12dp, do not match.
   */
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  /**
   * Lazy and DOTALL, so a body may span lines and ends at its own closing tag. The body is trimmed
   * when stored.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  /**
   * A reference ends at the first character that is not a letter, digit, '_' or '.'.
   */
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * Reads every XML file of all AAR res directories first and collects macro definitions from all
   * values files, so a macro defined in one library resolves in another. Only then does it
   * rewrite. Files are rewritten in place, and only when their text changed.
   */
  static void sanitize(List<Path> resDirs) throws IOException {
    List<Path> files = new ArrayList<>();
    for (Path r : resDirs)
      try (Stream<Path> s = Files.walk(r)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
    Map<Path, String> text = new LinkedHashMap<>();
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      String t = Files.readString(f, StandardCharsets.UTF_8);
      if (isValues(f)) {
        Matcher m = MACRO.matcher(t);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
      text.put(f, t);
    }
    for (Map.Entry<Path, String> en : text.entrySet()) {
      Path f = en.getKey();
      String t = en.getValue(), orig = t;
      if (isValues(f)) {
        // aapt v1: "Attribute android:x has already been defined" when a library re-declares a framework attr's format
        t = ATTR_FMT1.matcher(t).replaceAll("<attr name=\"$1\"");
        t = ATTR_FMT2.matcher(t).replaceAll("<attr name=\"$1\"");
        // aapt v1: "Fraction types not allowed" in <dimen>
        t = DIMEN_FRACTION.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // aapt v1 has no <id name="x"/> shorthand
        t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // aapt v1 has no <macro> (aapt2, API 31 toolchain): inline them
        t = MACRO.matcher(t).replaceAll("");
      } else {
        // aapt v1 needs @+id for an id referenced before the element that declares it
        t = t.replace("\"@id/", "\"@+id/");
      }
      // Runs on values and other files alike, after the definitions have been stripped.
      if (t.contains("@macro/")) t = inlineMacros(t, macros);
      if (!t.equals(orig)) Files.writeString(f, t, StandardCharsets.UTF_8);
    }
  }

  static String inlineMacros(String t, Map<String, String> macros) {
    for (int pass = 0; pass < 10 && t.contains("@macro/"); pass++) {
      Matcher m = MACRO_REF.matcher(t);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        // quoteReplacement keeps '$' and '\' in a body literal.
        m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
      }
      m.appendTail(sb);
      t = sb.toString();
    }
    return t;
  }

  /**
   * Also matches qualified folders such as values-night or values-v21. f must have a parent
   * directory.
   */
  static boolean isValues(Path f) {
    return f.getParent().getFileName().toString().startsWith("values");
  }

  // ---------------------------------------------------------------- library R classes
  static int writeLibraryR(Path appSymbols, Map<String, Path> libs, String appPackage, Path gen) throws IOException {
    Map<String, String> app = new HashMap<>(); // "type name" -> "int ... = value"
    for (String line : Files.readAllLines(appSymbols)) {
      // The limit of 4 keeps the rest of the line whole, so an int[] initializer with spaces stays
      // one field. Example: "int[] styleable Foo { 0x7f010000 }" gives key "styleable Foo" and
      // value "int[] { 0x7f010000 }".
      String[] f = line.split(" ", 4);
      if (f.length == 4) app.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    int n = 0;
    for (Map.Entry<String, Path> lib : libs.entrySet()) {
      if (lib.getKey().equals(appPackage)) continue;
      // TreeMap sorts the nested classes by type name, while fields keep the R.txt order.
      Map<String, StringBuilder> types = new TreeMap<>();
      int missing = 0;
      for (String line : Files.readAllLines(lib.getValue())) {
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        String v = app.get(f[1] + " " + f[2]);
        // Symbols the app does not have are counted, warned about and left out.
        if (v == null) { missing++; continue; }
        String jt = v.startsWith("int[]") ? "int[]" : "int";
        // Cuts off the Java type and the space, so "int[] { 0x7f010000 }" gives "{ 0x7f010000 }".
        String val = v.substring(jt.length() + 1);
        types.computeIfAbsent(f[1], k -> new StringBuilder())
            .append("    public static final ").append(jt).append(' ').append(f[2]).append(" = ").append(val).append(";\n");
      }
      if (missing > 0) System.out.println("[AndroidRes] warning: " + lib.getKey() + ": " + missing + " symbols of R.txt not in the app");
      StringBuilder sb = new StringBuilder("/* generated by AndroidRes from the library's R.txt and the app's ids */\n");
      sb.append("package ").append(lib.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, StringBuilder> t : types.entrySet())
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
            .append("() {}\n").append(t.getValue()).append("  }\n");
      sb.append("}\n");
      Path f = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.toString());
      n++;
    }
    return n;
  }

  // ---------------------------------------------------------------- aapt2: public.xml -> stable ids
  static String copyWithoutPublic(Path from, Path to, String pkg) throws IOException {
    // Cleared first, since Files.copy without REPLACE_EXISTING fails on an existing file.
    deleteTree(to);
    StringBuilder ids = new StringBuilder();
    try (Stream<Path> st = Files.walk(from)) {
      for (Path f : st.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path d = to.resolve(from.relativize(f).toString());
        Files.createDirectories(d.getParent());
        if (f.toString().endsWith(".xml") && isValues(f)) {
          String t = Files.readString(f, StandardCharsets.UTF_8);
          Matcher m = PUBLIC.matcher(t);
          while (m.find()) ids.append(pkg).append(':').append(m.group(1)).append('/').append(m.group(2))
              .append(" = 0x").append(m.group(3)).append('\n');
          Files.writeString(d, t.replaceAll("<public\\s[^>]*/>", ""), StandardCharsets.UTF_8);
        } else {
          Files.copy(f, d);
        }
      }
    }
    return ids.toString();
  }

  // ---------------------------------------------------------------- aapt v1: type pins
  static final Pattern PUBLIC = Pattern.compile("<public\\s+type=\"([a-z]+)\"\\s+name=\"([^\"]+)\"\\s+id=\"0x([0-9a-fA-F]{8})\"");
  /**
   * Names containing ':' are excluded, so android: attrs redeclared by a library are not sampled.
   */
  static final Pattern VALUE_TAG = Pattern.compile("<(string|color|dimen|bool|integer|style|attr|drawable|plurals|fraction|string-array|integer-array|array)\\s[^>]*?name=\"([^\":]+)\"");
  /**
   * Allows either order of type and name; which groups are filled tells which alternative matched.
   */
  static final Pattern ITEM_TAG = Pattern.compile("<item\\s[^>]*?(?:type=\"([a-z]+)\"[^>]*?name=\"([^\":]+)\"|name=\"([^\":]+)\"[^>]*?type=\"([a-z]+)\")");
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  /**
   * Writes values/public-types.xml for aapt v1 to read as the second -S directory. It holds one
   * <public> per resource type found in the app or AARs that public.xml leaves unpinned, each
   * naming one sample resource, plus id declarations. Dies when public.xml pins one type to two
   * ids or gives 0x01 to a type other than attr.
   */
  static void writeTypePins(Path appRes, List<Path> resDirs, Path pinsDir) throws IOException {
    Map<String, Integer> pinned = new TreeMap<>();
    List<String> pinnedIds = new ArrayList<>();
    try (Stream<Path> st = Files.walk(appRes)) {
      for (Path f : st.filter(p -> p.toString().endsWith(".xml") && isValues(p)).collect(Collectors.toList())) {
        Matcher m = PUBLIC.matcher(Files.readString(f));
        while (m.find()) {
          // The type id is the third byte: 0x7f040012 >> 16 & 0xff = 0x04.
          int tid = (int) ((Long.parseLong(m.group(3), 16) >> 16) & 0xff);
          if (m.group(1).equals("id")) pinnedIds.add(m.group(2));
          Integer old = pinned.put(m.group(1), tid);
          // old is unboxed for the comparison, so the same id pinned in two files passes.
          if (old != null && old != tid) die("type " + m.group(1) + " pinned to two type ids in public.xml");
        }
      }
    }
    if (pinned.containsValue(1) && !Integer.valueOf(1).equals(pinned.get("attr")))
      die("aapt v1 needs type id 0x01 to be attr or unused; public.xml gives it to another type");
    Map<String, String> sample = new TreeMap<>(); // type -> one resource name of that type
    for (Path r : resDirs) {
      try (Stream<Path> st = Files.walk(r)) {
        for (Path f : st.filter(Files::isRegularFile).collect(Collectors.toList())) {
          // The type is the folder name up to its first '-', so drawable-hdpi gives drawable. The
          // name stops at the first '.', so ic.9.png gives ic.
          String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
          String name = f.getFileName().toString().replaceAll("\\..*$", "");
          boolean xml = f.toString().endsWith(".xml");
          // Files in non-values folders count whether they are XML or not, e.g. PNG drawables.
          if (!type.equals("values")) sample.putIfAbsent(type, name);
          if (!xml) continue;
          String t = Files.readString(f, StandardCharsets.UTF_8);
          if (type.equals("values")) {
            Matcher m = VALUE_TAG.matcher(t);
            while (m.find()) {
              // string-array and integer-array fall under one type, array.
              String vt = m.group(1).endsWith("array") ? "array" : m.group(1);
              sample.putIfAbsent(vt, m.group(2));
            }
            m = ITEM_TAG.matcher(t);
            while (m.find()) {
              String it = m.group(1) != null ? m.group(1) : m.group(4), in = m.group(1) != null ? m.group(2) : m.group(3);
              sample.putIfAbsent(it, in);
            }
          }
          Matcher m = NEW_ID.matcher(t);
          // Only the first @+id of each file is looked at, since one name is enough as a sample.
          if (m.find()) sample.putIfAbsent("id", m.group(1));
        }
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by AndroidRes: type ids for the types public.xml does not pin -->\n<resources>\n");
    Set<Integer> used = new HashSet<>(pinned.values());
    // Free ids are handed out from 0x02 upward in alphabetical type order, skipping used ones.
    // Example: with attr pinned to 0x04, string to 0x0b, and samples attr, color, drawable, id,
    // layout and string, the result is color 0x02, drawable 0x03, id 0x05, layout 0x06.
    int next = 2;
    // attr takes 0x01 only when public.xml pins no attr and some attr exists. Otherwise 0x01 stays
    // empty, which aapt v1 accepts.
    if (!pinned.containsKey("attr") && !used.contains(1) && sample.containsKey("attr")) {
      sb.append(String.format("  <public type=\"attr\" name=\"%s\" id=\"0x7f010000\"/>%n", sample.get("attr")));
      used.add(1);
    }
    for (Map.Entry<String, String> e : sample.entrySet()) {
      if (pinned.containsKey(e.getKey()) || e.getKey().equals("attr")) continue;
      while (used.contains(next)) next++;
      used.add(next);
      sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n", e.getKey(), e.getValue(), next));
      // A sampled id is also declared as a value, like the pinned ones.
      if (e.getKey().equals("id")) pinnedIds.add(e.getValue());
    }
    // aapt v1 checks <public> before it has seen the @+id/... of the layouts: declare pinned ids as values
    for (String id : pinnedIds) sb.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", id));
    sb.append("</resources>\n");
    // Rebuilt from scratch on every aapt v1 run.
    deleteTree(pinsDir);
    Files.createDirectories(pinsDir.resolve("values"));
    Files.writeString(pinsDir.resolve("values/public-types.xml"), sb.toString());
  }

  // ---------------------------------------------------------------- stub framework
  static final Set<String> VALUE_TYPES = Set.of("attr", "id", "style", "string", "dimen", "color", "integer",
      "bool", "drawable", "fraction", "array");

  /**
   * Lists which framework ids Debian's framework-res already makes public, then loads android.R's
   * nested classes from the android-all jar. For every static int id in package 0x01 that is not
   * yet public, it writes a placeholder value plus a <public> with the real id. It then packages
   * these as an apk whose package is android.
   */
  static void buildStub(Path androidAll, Path work, Path apk) throws Exception {
    // public ids in Debian's framework-res (API 29)
    Set<Integer> have = new HashSet<>();
    Map<String, Integer> typeIds = new HashMap<>();
    Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:([a-z]+)/\\S+ flags=0x([0-9a-f]{8})");
    for (String line : run(List.of("aapt", "d", "resources", FRAMEWORK), false).split("\n")) {
      Matcher m = spec.matcher(line);
      if (m.find()) {
        // Parsed as a long because eight hex digits can exceed the int range; the cast keeps the
        // bits.
        int id = (int) Long.parseLong(m.group(1), 16);
        if ((Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) have.add(id); // public in API 29
        // The first spec of a type gives its type id.
        typeIds.putIfAbsent(m.group(2), (id >> 16) & 0xff);
      }
    }
    StringBuilder values = new StringBuilder("<resources>\n");
    int count = 0;
    // With the platform loader as parent, android classes come only from the given jar. The loader
    // is closed after reading.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
      for (String type : VALUE_TYPES) {
        Class<?> c;
        // Loaded without initialization; a type that has no nested class is skipped.
        try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        for (Field f : c.getDeclaredFields()) {
          if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
          int id = f.getInt(null);
          if ((id >>> 24) != 1 || have.contains(id)) continue;
          Integer tid = typeIds.get(type);
          if (tid == null || tid != ((id >> 16) & 0xff)) continue; // type ids must agree with framework-res
          // Field names use '_' where style names use '.', so Theme_Foo becomes Theme.Foo.
          String name = f.getName(), n = "style".equals(type) ? name.replace('_', '.') : name;
          values.append("  ").append(stubValue(type, n)).append("\n");
          // The real id is pinned, so code linked against the stub uses the id the newer framework
          // has.
          values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, n, id));
          count++;
        }
      }
    }
    values.append("</resources>\n");
    deleteTree(work);
    Files.createDirectories(work.resolve("res/values"));
    Files.writeString(work.resolve("res/values/stub.xml"), values);
    Files.writeString(work.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    // Packaged with aapt v1 in both link modes.
    run(List.of("aapt", "package", "-f", "-x", "-M", work.resolve("AndroidManifest.xml").toString(),
        "-S", work.resolve("res").toString(), "-F", apk.toString()), true);
    System.out.println("[AndroidRes] stub framework package: " + count + " resources newer than API 29");
  }

  /**
   * Each value is a placeholder of the type's kind. lStar gets format float, and every other attr
   * accepts all the listed formats. Unknown types throw.
   */
  static String stubValue(String type, String n) {
    switch (type) {
      case "attr": return "<attr name=\"" + n + "\" format=\"" + ("lStar".equals(n) ? "float"
          : "reference|string|integer|boolean|color|float|dimension|fraction") + "\"/>";
      case "id": return "<item type=\"id\" name=\"" + n + "\"/>";
      case "style": return "<style name=\"" + n + "\" parent=\"\"/>";
      case "string": return "<string name=\"" + n + "\">" + n + "</string>";
      case "dimen": return "<dimen name=\"" + n + "\">0dp</dimen>";
      case "color": return "<color name=\"" + n + "\">#00000000</color>";
      case "integer": return "<integer name=\"" + n + "\">0</integer>";
      case "bool": return "<bool name=\"" + n + "\">false</bool>";
      case "drawable": return "<drawable name=\"" + n + "\">#00000000</drawable>";
      case "fraction": return "<fraction name=\"" + n + "\">0%</fraction>";
      case "array": return "<array name=\"" + n + "\"/>";
      default: throw new IllegalArgumentException(type);
    }
  }

  // ---------------------------------------------------------------- helpers
  static List<Path> readList(Path f) throws IOException {
    List<Path> l = new ArrayList<>();
    if (!Files.isRegularFile(f)) return l;
    for (String s : Files.readString(f).trim().split(File.pathSeparator))
      if (!s.isBlank()) l.add(Paths.get(s.trim()));
    return l;
  }

  static String packageOf(Path manifest) throws IOException {
    if (!Files.isRegularFile(manifest)) return null;
    // Finds the package attribute wherever it sits among the <manifest> attributes. Returns null
    // for a missing file or a missing attribute.
    Matcher m = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  /**
   * Merges stderr into stdout and reads all output before waitFor, so the child never blocks on a
   * full pipe. A nonzero exit prints the output and ends the program. Otherwise the output is
   * returned, and echoed when asked.
   */
  static String run(List<String> cmd, boolean echo) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(s);
      die(cmd.get(0) + " " + cmd.get(1) + " failed (" + rc + ")");
    }
    if (echo) for (String line : s.split("\n"))
      if (!line.isBlank() && !line.contains("ResourceType W") && !line.contains("Package not found for resource #01"))
        System.out.println("[aapt] " + line); // the skipped lines are the stub package's harmless complaints
    return s;
  }

  /**
   * Reverse order deletes children before their directories; a missing path is a no-op.
   */
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  /**
   * Exits with status 1, which fails the Maven build. It never returns, so callers need no return
   * after it.
   */
  static void die(String msg) {
    System.err.println("[AndroidRes] ERROR: " + msg);
    System.exit(1);
  }
}
