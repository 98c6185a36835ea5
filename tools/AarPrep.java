/*
 * Unpacks library archives for an Android build that runs on the plain JVM. main clears old
 * output, then for each archive unpacks it, merges its jars into the shared class directory and
 * patches its resources. It then passes every resource directory to one aapt run, and last writes
 * Robolectric's properties pointing at the resulting apk. sanitizeRes must finish before aapt
 * reads those directories. unzip serves both whole archives and the jars inside them, with an
 * optional entry filter.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (exec-maven-plugin, phase initialize) as a JDK single-file program:
 *   java tools/AarPrep.java <basedir> <appPackage>
 * 1. unzips target/aar-files/*.aar (copied there by maven-dependency-plugin) to target/aars/<name>/
 * 2. extracts every classes.jar and libs/*.jar into target/classes (which is on kotlinc/javac/surefire class paths)
 * 3. runs Debian's aapt over app res + all AAR res -> target/generated-sources/r (R.java for app + library packages)
 *    and target/app-resources.apk
 * 4. writes target/classes/com/android/tools/test_config.properties for Robolectric (binary resources mode).
 */
public class AarPrep {
    public static void main(String[] a) throws Exception {
        // Expects two arguments, the base directory and the app package; with fewer, main ends
        // with an exception.
        Path base = Paths.get(a[0]).toAbsolutePath();
        String appPkg = a[1];
        Path target = base.resolve("target");
        Path aarFiles = target.resolve("aar-files"), aars = target.resolve("aars"), classes = target.resolve("classes");
        // Always start from scratch: stale compiled hilt_aggregated_deps/*ComponentTreeDeps in target/classes make
        // Hilt's kapt round skip generating Dagger*_SingletonC on a non-clean rebuild.
        for (String d : List.of("classes", "kapt-classes", "aars", "generated-sources/kapt", "generated-sources/kaptKotlin", "generated-sources/r", "kaptStubs", "src"))
            if (Files.exists(target.resolve(d))) deleteTree(target.resolve(d));
        Files.createDirectories(classes);
        List<Path> aarList;
        // A missing aar-files directory throws here. Sorting fixes the order, and since later
        // copies overwrite same-named files, the order decides which class file is kept.
        try (Stream<Path> s = Files.list(aarFiles)) { aarList = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        List<Path> resDirs = new ArrayList<>();
        TreeSet<String> pkgs = new TreeSet<>();
        for (Path aar : aarList) {
            // Only a trailing .aar is removed, so core-1.2.aar unpacks to aars/core-1.2.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aars.resolve(name);
            // A null filter keeps every entry, META-INF included.
            unzip(aar, dir, null);
            Path cj = dir.resolve("classes.jar");
            // skipEntry drops jar manifests, signature files and module-info, which would
            // otherwise clash when many jars share one directory.
            if (Files.exists(cj)) unzip(cj, classes, AarPrep::skipEntry);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path j : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList())) unzip(j, classes, AarPrep::skipEntry);
            }
            Path res = dir.resolve("res");
            // Empty res directories get no -S option.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                sanitizeRes(res);
                resDirs.add(res);
            }
            Path rtxt = dir.resolve("R.txt");
            Path man = dir.resolve("AndroidManifest.xml");
            // A library gets its own R class only when its R.txt is non-empty. The app package is
            // left out because aapt already writes R for it from the main manifest.
            if (Files.exists(man) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                // Takes the first package attribute found in the manifest text.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
                if (m.find() && !m.group(1).equals(appPkg)) pkgs.add(m.group(1));
            }
        }
        Path gen = target.resolve("generated-sources").resolve("r");
        Files.createDirectories(gen);
        Path apk = target.resolve("app-resources.apk");
        // The aapt and frameworkRes system properties override the tool and framework paths. App
        // resources come first, and aapt gives the leftmost -S match precedence.
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", System.getProperty("frameworkRes", "/usr/share/android-framework-res/framework-res.apk"),
                "-J", gen.toString(), "-F", apk.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // The TreeSet removes duplicates and sorts, so {c.d, a.b} becomes "a.b:c.d".
        if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // Exiting with aapt's own code makes the Maven build fail as well.
        if (rc != 0) { System.err.println("aapt failed: " + String.join(" ", cmd)); System.exit(rc); }
        // Placed under target/classes so tests find it as a class path resource.
        Path cfg = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n" +
                "android_resource_apk=" + apk + "\n" +
                "android_custom_package=" + appPkg + "\n");
        System.out.println("AarPrep: " + aarList.size() + " aars, " + resDirs.size() + " res dirs, R packages: " + pkgs);
    }

    /**
     * Matching is done in upper case, so META-INF/cert.rsa is skipped, and so is
     * META-INF/versions/9/module-info.class.
     */
    static boolean skipEntry(String n) {
        String u = n.toUpperCase(Locale.ROOT);
        return u.equals("META-INF/MANIFEST.MF") || (u.startsWith("META-INF/") && (u.endsWith(".SF") || u.endsWith(".RSA") || u.endsWith(".DSA")))
                || u.equals("MODULE-INFO.CLASS") || u.endsWith("/MODULE-INFO.CLASS");
    }

    /** aapt from Debian knows framework attrs only up to API 29: drop items naming newer android: attrs (e.g. android:lStar). */
    static final Pattern NEW_ATTR = Pattern.compile("\\s*<(attr|item) name=\"android:(lStar)\"[^>]*/>|\\s*<item name=\"android:(lStar)\"[^>]*>[^<]*</item>");
    static void sanitizeRes(Path res) throws IOException {
        // framework-res.apk from Debian is API 29: drop resource dirs qualified for API 30+ (e.g. values-v31)
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                // values-v31 gives 31 and is deleted; drawable-v21 is kept.
                Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
            }
        }
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String t = Files.readString(f);
                // The first pass removes lStar declarations and items, and the second removes
                // lStar attributes inside other tags.
                String u = NEW_ATTR.matcher(t).replaceAll("");
                u = u.replaceAll("\\s*android:lStar=\"[^\"]*\"", "");
                // aapt2-only shorthand <id name="x"/> -> aapt1 form
                u = u.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
                // Unchanged files are not rewritten.
                if (!u.equals(t)) Files.writeString(f, u);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order lists children before their parents, so each directory is empty when
            // it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    interface Skip { boolean test(String name); }
    static void unzip(Path zip, Path dest, Skip skip) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (skip != null && skip.test(n)) continue;
                // An entry such as ../x resolves outside dest, and the check below rejects it with
                // an IOException.
                Path out = dest.resolve(n).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad entry " + n);
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes; a file already written by an earlier
                // archive is replaced.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
