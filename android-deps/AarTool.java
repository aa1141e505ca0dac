/*
 * Turns a class path of AAR libraries into what the app's build and tests need. Each AAR is
 * unpacked once: its jar classes go into the shared classes dir, and its res, R.txt and manifest
 * go into a per-AAR work dir. Library res and the app's res are compiled with aapt2 and linked
 * into one resource apk, pinned to the ids in the committed R.java. The step fails if any linked
 * id still differs from those ids. The linked text symbols then supply the values for an R class
 * per library package, and a properties file points tests at the manifest, resource apk and
 * assets.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step of android-deps: unpacks the classes of every AAR into target/classes, links the app's res with the
 * libraries' res through aapt2 (ids fixed by the committed R.java), writes an R class per library package and the
 * test_config.properties through which Robolectric finds the linked resources.
 * Args: aar class path file, classes dir, work dir, generated sources dir, project root.
 */
public class AarTool {
    /**
     * Package of the app. It prefixes every stable id line, its own R.txt entry is skipped when
     * library R classes are written, and it is written as android_custom_package.
     */
    static final String APP = "technology.dubaileading.maccessteam";

    /**
     * The steps run in order: unpack and compile the libraries, compile the app, write stable ids,
     * link, check ids, write library R classes, write config. The id check throws before any R
     * class or config is written, so a mismatch writes neither.
     */
    public static void main(String[] a) throws Exception {
        List<Path> aars = new ArrayList<>();
        // The file holds one class path string; trim drops a trailing newline before it is split
        // on the platform path separator, and only entries ending in .aar are kept.
        for (String s : Files.readString(Path.of(a[0])).trim().split(File.pathSeparator)) {
            if (s.endsWith(".aar")) aars.add(Path.of(s));
        }
        Path classes = Path.of(a[1]), work = Path.of(a[2]), gen = Path.of(a[3]), root = Path.of(a[4]);
        Path compiled = work.resolve("compiled");
        Files.createDirectories(compiled);
        List<String> linkArgs = new ArrayList<>();
        Map<String, List<Path>> symbolsByPackage = new TreeMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = work.resolve("aar").resolve(name);
            // unpack writes .done as its last act, so an AAR whose unpack stopped partway is
            // unpacked again on the next run.
            if (!Files.exists(dir.resolve(".done"))) unpack(aar, name, dir, classes);
            if (Files.isDirectory(dir.resolve("res"))) {
                Path zip = compiled.resolve(name + ".zip");
                // An existing compiled zip is reused as is; only a missing zip triggers aapt2
                // compile for that AAR.
                if (!Files.exists(zip)) run("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", zip.toString());
                // Inserting the zip and then -R at index 0 keeps each pair in "-R zip" order and
                // reverses the AAR order: for AARs a then b the list becomes -R b.zip -R a.zip.
                // Under aapt2's overlay rule the later -R wins a conflict, and the app's zip is
                // appended last.
                linkArgs.add(0, zip.toString());
                linkArgs.add(0, "-R");
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            // A library gets an R class only when it ships both R.txt and a manifest with a
            // package attribute. R.txt files of AARs that declare the same package are gathered
            // under one key and merged later.
            if (Files.exists(dir.resolve("R.txt")) && Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) symbolsByPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(dir.resolve("R.txt"));
            }
        }
        Path res = root.resolve("src/main/res");
        Path appZip = compiled.resolve("app.zip");
        // Unlike the library zips, the app's zip is deleted and recompiled on every run, so edits
        // under src/main/res always reach the link.
        Files.deleteIfExists(appZip);
        run("aapt2", "compile", "--dir", res.toString(), "-o", appZip.toString());

        Path rJava = root.resolve("src/main/java/technology/dubaileading/maccessteam/R.java");
        Map<String, String> committed = readRJava(rJava);
        Path stable = work.resolve("stable-ids.txt");
        Map<String, String> realNames = valueNames(res);
        StringBuilder ids = new StringBuilder();
        committed.forEach((k, v) -> {
            // Only the app's own plain ids are pinned. Styleable arrays ({...}) and values outside
            // the 0x7f range are left for aapt2 to assign.
            if (v.startsWith("{") || !v.startsWith("0x7f")) return;
            String type = k.substring(0, k.indexOf('/')), name = k.substring(k.indexOf('/') + 1);
            // R.java field names have underscores where resource names have dots, so realNames
            // turns a key like style/Theme_App back into a line such as "<APP>:style/Theme.App =
            // 0x7f0f0001". Names without a dot pass through unchanged.
            ids.append(APP).append(':').append(type).append('/').append(realNames.getOrDefault(name, name))
                .append(" = ").append(v).append('\n');
        });
        Files.writeString(stable, ids);

        Path apk = work.resolve("resources.ap_"), symbols = work.resolve("R.txt");
        // --output-text-symbols writes the R.txt that readSymbols parses right after the link.
        // --stable-ids feeds in the file written just above.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(),
            "-I", "/usr/share/android-framework-res/framework-res.apk", "--manifest",
            root.resolve("src/main/AndroidManifest.xml").toString(), "--auto-add-overlay", "--no-version-vectors",
            "--stable-ids", stable.toString(), "--output-text-symbols", symbols.toString()));
        Path assets = root.resolve("src/main/assets");
        // The -A assets pair is added only when src/main/assets exists.
        if (Files.isDirectory(assets)) link.addAll(List.of("-A", assets.toString()));
        link.addAll(linkArgs);
        // The app's res goes last so that, as an overlay, it takes precedence over every library
        // resource of the same name.
        link.addAll(List.of("-R", appZip.toString()));
        run(link.toArray(new String[0]));

        Map<String, String> linked = readSymbols(symbols);
        List<String> differ = new ArrayList<>();
        // Only keys present in both maps are compared, as normalised 0x%08x strings, so a decimal
        // field in R.java and a hex symbol from aapt2 match when the ids are equal. Keys found on
        // one side only are not reported.
        committed.forEach((k, v) -> {
            String got = linked.get(k);
            if (got != null && !got.equals(v)) differ.add(k + " is " + got + ", R.java has " + v);
        });
        if (!differ.isEmpty()) throw new IllegalStateException("linked ids differ from R.java:\n" + String.join("\n", differ));

        for (Map.Entry<String, List<Path>> e : symbolsByPackage.entrySet()) {
            // The app package is skipped; its ids live in the committed R.java.
            if (e.getKey().equals(APP)) continue;
            Map<String, TreeSet<String>> byType = new TreeMap<>();
            for (Path p : e.getValue()) {
                for (String line : Files.readAllLines(p)) {
                    // R.txt lines read "int type name value" or "int[] styleable name { ... }";
                    // the split limit of 4 keeps an array value in one piece. Only type and name
                    // are taken from the library file.
                    String[] f = line.split(" ", 4);
                    if (f.length >= 3) byType.computeIfAbsent(f[1], t -> new TreeSet<>()).add(f[2]);
                }
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            byType.forEach((type, names) -> {
                src.append("  public static final class ").append(type).append(" {\n");
                for (String n : names) {
                    // Values come from the app's link, not from the library's R.txt, so every
                    // library R carries the app's final ids. A name the link did not produce is
                    // left out.
                    String v = linked.get(type + "/" + n);
                    if (v == null) continue;
                    // Values starting with "{" are styleable arrays and become int[] fields
                    // initialised with the list hexArray built.
                    src.append("    public static final int").append(v.startsWith("{") ? "[] " : " ").append(n)
                        .append(" = ").append(v).append(";\n");
                }
                src.append("  }\n");
            });
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.append("}\n"));
        }

        // The file is written into the classes dir so it sits on the test class path under this
        // resource name.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths keep the config valid whatever the working directory of the test run. The
        // assets line appears only when the assets dir exists.
        String props = "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml").toAbsolutePath()
            + "\nandroid_resource_apk=" + apk.toAbsolutePath() + "\nandroid_custom_package=" + APP + "\n"
            + (Files.isDirectory(assets) ? "android_merged_assets=" + assets.toAbsolutePath() + "\n" : "");
        Files.writeString(config, props);
    }

    /** Extracts an AAR: its jars' classes into the shared classes dir, and res, R.txt, manifest into dir. */
    static void unpack(Path aar, String name, Path dir, Path classes) throws IOException {
        // Contents from every AAR share one classes dir, and REPLACE_EXISTING lets a later AAR
        // overwrite an entry of the same path from an earlier one.
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            // Each jar's own MANIFEST.MF is skipped, so none of them lands in the
                            // shared classes dir.
                            if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF")) continue;
                            // .kotlin_module files are renamed with the AAR name so modules from
                            // different jars don't overwrite one another. For example,
                            // META-INF/core.kotlin_module in core-1.0.aar becomes
                            // META-INF/core-1.0-core.kotlin_module.
                            if (cn.endsWith(".kotlin_module")) cn = "META-INF/" + name + "-" + Path.of(cn).getFileName();
                            copy(in, classes.resolve(cn));
                        }
                    }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    try (InputStream in = zip.getInputStream(e)) { copy(in, dir.resolve(n)); }
                }
            }
        }
        // Written only after every entry was copied, marking the dir as complete for main.
        Files.writeString(dir.resolve(".done"), "");
    }

    /**
     * Creates parent dirs first, because zip entries arrive in any order.
     */
    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    /** type/name -> value ("0x7f..." or "{...}") of every field of the committed R.java. */
    static Map<String, String> readRJava(Path p) throws IOException {
        Map<String, String> out = new TreeMap<>();
        // Holds the nested class most recently seen; each field line is filed under it.
        String type = null;
        Pattern cls = Pattern.compile("static final class (\\w+)"),
            fld = Pattern.compile("static final int(\\[\\])? (\\w+) = (\\{[^}]*\\}|\\d+);");
        for (String line : Files.readAllLines(p)) {
            Matcher c = cls.matcher(line), f = fld.matcher(line);
            if (c.find()) type = c.group(1);
            else if (f.find()) {
                String v = f.group(3);
                // Decimal ids are turned into hex so they compare with aapt2's output: 2131230720
                // becomes "0x7f080000".
                out.put(type + "/" + f.group(2), v.startsWith("{") ? hexArray(v) : String.format("0x%08x", Long.parseLong(v)));
            }
        }
        return out;
    }

    /**
     * Turns a brace list into "{ 0x........, ... }" so arrays from R.java and from aapt2 compare
     * equal. For example, "{16,0x7f030001}" becomes "{ 0x00000010, 0x7f030001 }". Long.decode
     * reads both decimal and 0x forms, and an empty list yields "{  }".
     */
    static String hexArray(String v) {
        StringJoiner j = new StringJoiner(", ", "{ ", " }");
        for (String s : v.replaceAll("[{}\\s]", "").split(",")) {
            if (!s.isEmpty()) j.add(String.format("0x%08x", Long.decode(s)));
        }
        return j.toString();
    }

    /** type/name -> value of aapt2's text symbols. */
    static Map<String, String> readSymbols(Path p) throws IOException {
        Map<String, String> out = new HashMap<>();
        for (String line : Files.readAllLines(p)) {
            String[] f = line.split(" ", 4);
            // Only four-field lines are kept. Values are normalised exactly as readRJava does, so
            // equal ids give equal strings.
            if (f.length == 4) out.put(f[1] + "/" + f[2], f[3].startsWith("{") ? hexArray(f[3]) : String.format("0x%08x", Long.decode(f[3])));
        }
        return out;
    }

    /** Java field name -> resource name for the values resources whose names hold dots (styles). */
    static Map<String, String> valueNames(Path res) throws IOException {
        Map<String, String> out = new HashMap<>();
        // Without a res dir there is nothing to rename, and every R.java name is used as is.
        if (!Files.isDirectory(res)) return out;
        try (var files = Files.walk(res)) {
            // Only files whose parent dir name starts with "values" are scanned, such as values
            // and values-night.
            for (Path f : (Iterable<Path>) files.filter(x -> x.getParent().getFileName().toString().startsWith("values"))::iterator) {
                Matcher m = Pattern.compile("name=\"([\\w.]+)\"").matcher(Files.readString(f));
                while (m.find()) if (m.group(1).contains(".")) out.put(m.group(1).replace('.', '_'), m.group(1));
            }
        }
        return out;
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        // inheritIO sends aapt2's output to the build log. A non-zero exit throws, naming the tool
        // and its first argument.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + cmd[0] + " " + cmd[1]);
    }
}
