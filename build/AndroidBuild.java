// Build step run by exec-maven-plugin in generate-sources (JDK only): unpacks each AAR's classes into
// target/classes (support-library references pointed at AndroidX), compiles the app's and the AARs'
// resources with Debian's aapt into the app's R, writes each AAR's R class from the merged symbol
// table, and tells Robolectric where the resource package is.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * All steps run once, top to bottom, from main; the helper methods only touch the paths they are
 * handed, and the folders under target (aar, classes, generated-sources/r, R.txt, res.ap_) carry
 * results from one step to the next.
 */
public class AndroidBuild {
    static Path base, target;

    /**
     * Arguments are the project directory, then artifact-name prefixes that fix the order of the
     * AARs. AARs must be unpacked before aapt runs, because their fixed res folders are passed to
     * it. aapt must finish before any library R is written, because those classes read the R.txt
     * it produces.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path gen = target.resolve("generated-sources/r");
        // aars.txt holds AAR paths joined by the platform path separator; trim drops a trailing
        // newline, and empty pieces, such as from an empty file or a doubled separator, are
        // skipped below.
        String cp = new String(Files.readAllBytes(target.resolve("aars.txt")), StandardCharsets.UTF_8).trim();
        List<String> order = Arrays.asList(args).subList(1, args.length);
        List<Path> aars = new ArrayList<>();
        for (String p : cp.split(File.pathSeparator)) if (!p.isEmpty()) aars.add(Paths.get(p));
        // List.sort is stable, so AARs that match no prefix keep their file order after all
        // matched ones; with prefixes [appcompat, core], the files x.aar, core-1.0.aar and
        // appcompat-1.1.aar are ordered appcompat, core, x.
        aars.sort(Comparator.comparingInt(p -> rank(order, p)));
        // -m with -J writes R.java into package folders under gen, --output-text-symbols writes
        // target/R.txt and -F writes the resource package. The app's res is the first -S; aapt
        // prefers the earlier -S folder for a resource defined twice, so app resources win over
        // library ones and the AAR order decides among libraries, while --auto-add-overlay lets
        // later folders add new names.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
                "--output-text-symbols", target.toString(), "-F", target.resolve("res.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // Maps a manifest package to that AAR's own R.txt; a later AAR with the same package
        // replaces the file but keeps the first insertion position.
        Map<String, Path> symbols = new LinkedHashMap<>();
        for (Path aar : aars) {
            // The folder is named after the AAR file, and its mere existence skips unpack, so jar
            // extraction into classes and the resource rewrites happen only on the first build
            // that sees this AAR.
            Path dir = target.resolve("aar").resolve(aar.getFileName().toString());
            if (!Files.exists(dir)) unpack(aar, dir, classes);
            if (Files.isDirectory(dir.resolve("res"))) command.addAll(Arrays.asList("-S", dir.resolve("res").toString()));
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(dir.resolve("R.txt")) && Files.exists(manifest)) {
                // The first package="..." in the manifest text is taken; an AAR without R.txt or
                // without that attribute gets no R class.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                if (m.find()) symbols.put(m.group(1), dir.resolve("R.txt"));
            }
        }
        Files.createDirectories(gen);
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // inheritIO sends aapt's messages to the build log; a nonzero exit stops the build before
        // any library R class or test config is written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> merged = new HashMap<>();
        // Each line is "javaType resType name value", split at most four ways so that an array
        // value keeps its spaces: "int[] styleable Foo { 0x7f010001, 0x7f010002 }" is stored under
        // "styleable Foo" as "{ 0x7f010001, 0x7f010002 }".
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            merged.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, Path> e : symbols.entrySet()) {
            // An AAR that declares the app's own package is skipped, so the R.java that aapt wrote
            // for the app manifest is not overwritten.
            if (e.getKey().equals("com.obdera.lilyenglish")) continue;
            writeR(e.getKey(), e.getValue(), merged, gen);
        }
        Path config = Files.createDirectories(target.resolve("test-classes/com/android/tools"));
        // Backslashes become slashes because a backslash starts an escape in a properties file,
        // which would mangle a Windows path.
        Files.write(config.resolve("test_config.properties"), ("android_resource_apk="
                + target.resolve("res.ap_").toString().replace("\\", "/") + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns the index of the first prefix that the file name starts with, followed by "-"; with
     * prefix core, both core-1.0.aar and core-ktx-1.0.aar get that index, and unmatched names get
     * order.size() so they sort last.
     */
    static int rank(List<String> order, Path aar) {
        String name = aar.getFileName().toString();
        for (int i = 0; i < order.size(); i++) if (name.startsWith(order.get(i) + "-")) return i;
        return order.size();
    }

    /**
     * Jars go straight into classes, while res, R.txt and the manifest go under dir; any other
     * entry, such as assets or native libraries, is ignored.
     */
    static void unpack(Path aar, Path dir, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // The entry's bytes are copied into a fresh stream so that closing the inner
                    // ZipInputStream in unjar does not close the AAR stream still being read.
                    unjar(new ByteArrayInputStream(zip.readAllBytes()), classes);
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Matcher v = Pattern.compile("^res/[^/]*-v(\\d+)/").matcher(n);
                    // Resource folders qualified with API level 31 or higher are dropped:
                    // res/values-v31/ and res/values-night-v31/ go, res/values-v21/ stays.
                    if (v.find() && Integer.parseInt(v.group(1)) >= 31) continue;
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    Files.write(out, zip.readAllBytes());
                }
            }
        }
        // Created even when nothing was copied, so the existence check in main also skips AARs
        // without resources next time.
        Files.createDirectories(dir);
        if (Files.isDirectory(dir.resolve("res"))) fixResources(dir.resolve("res"));
    }

    /**
     * Later jars overwrite same-named files, so with several copies of a class the copy from the
     * AAR ranked last wins; META-INF entries are left out.
     */
    static void unjar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = classes.resolve(e.getName());
                Files.createDirectories(out.getParent());
                byte[] bytes = jar.readAllBytes();
                Files.write(out, e.getName().endsWith(".class") ? jetify(bytes) : bytes);
            }
        }
    }

    /** Support-library names that a library built before AndroidX uses, and their AndroidX names. */
    static final String[][] ANDROIDX = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"}};

    /** Points a class file's support-library references at AndroidX (what Jetifier does). */
    static byte[] jetify(byte[] c) throws IOException {
        // The bytes are read as ISO-8859-1, which maps each byte to one char, so the check and the
        // replacements change ASCII names without altering other bytes; a class without the prefix
        // is returned as the same array.
        if (!new String(c, StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The pool count is one more than the number of slots, so entries run from 1 to count-1;
        // it is written back unchanged because no entry is added or removed.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            // Tag 1 is a Utf8 entry, where class names, descriptors and signatures live, so
            // replace also catches "Landroid/support/annotation/NonNull;". The ANDROIDX rows apply
            // in turn, which is why the ViewPager row precedes the broader v4/view/ row; in the
            // other order ViewPager would land under androidx/core/view/.
            if (tag == 1) {
                byte[] utf = new byte[in.readUnsignedShort()];
                in.readFully(utf);
                String text = new String(utf, StandardCharsets.ISO_8859_1);
                for (String[] m : ANDROIDX) text = text.replace(m[0], m[1]);
                utf = text.getBytes(StandardCharsets.ISO_8859_1);
                out.writeShort(utf.length);
                out.write(utf);
            } else {
                // Payload sizes by tag: Long and Double take 8 bytes, MethodHandle 3, Class,
                // String, MethodType, Module and Package 2, and all other tags 4.
                int size = tag == 5 || tag == 6 ? 8 : tag == 15 ? 3 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4;
                byte[] rest = new byte[size];
                in.readFully(rest);
                out.write(rest);
                // Long and Double take two pool slots, so the index skips the next one.
                if (tag == 5 || tag == 6) i++;
            }
        }
        // Everything after the pool refers to entries by index, and indexes are unchanged, so the
        // rest is copied as is.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    /** Rewrites what aapt v1 rejects in library resources. */
    static void fixResources(Path res) throws IOException {
        // Works in two passes: the first gathers macros, referenced ids and declared ids from
        // every XML file, so a macro or id from one file is known when another is rewritten; the
        // second rewrites each file.
        List<Path> files = new ArrayList<>();
        try (var walk = Files.walk(res)) { walk.filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
        Map<String, String> macros = new HashMap<>();
        Set<String> used = new TreeSet<>(), declared = new HashSet<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            String s = read(f);
            for (Matcher m = macro.matcher(s); m.find(); ) macros.put(m.group(1), m.group(2).trim());
            // Both @id/ and @+id/ count as used, but only <item type="id"> and <id> count as
            // declared, so ids created in layouts with @+id also get an entry in the generated
            // file.
            for (Matcher m = Pattern.compile("@\\+?id/([\\w.]+)").matcher(s); m.find(); ) used.add(m.group(1));
            for (Matcher m = Pattern.compile("<item[^>]*type=\"id\"[^>]*name=\"([\\w.]+)\"|<item[^>]*name=\"([\\w.]+)\"[^>]*type=\"id\"|<id name=\"([\\w.]+)\"").matcher(s); m.find(); )
                declared.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
        }
        for (Path f : files) {
            String s = read(f), o = s;
            // Macro definitions are removed and each @macro/name is replaced by its text: with
            // <macro name="a">@dimen/b</macro>, android:x="@macro/a" becomes android:x="@dimen/b".
            s = macro.matcher(s).replaceAll("");
            for (Map.Entry<String, String> m : macros.entrySet()) s = s.replace("@macro/" + m.getKey(), m.getValue());
            // Both the self-closing and the empty open/close <id> forms become <item type="id"/>.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A format on a redeclared android: attribute is removed, whether it stands before or
            // after the name.
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // A percent dimen becomes a fraction item: <dimen name="w">50%</dimen> turns into
            // <item name="w" type="dimen" format="fraction">50%</item>.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // A styleable entry for android:lStar is swapped for a local float attr, and any
            // android:lStar="..." attribute elsewhere is deleted.
            s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"lStarPlaceholder\" format=\"float\"/>");
            s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            s = dedupeStyleables(s);
            if (!s.equals(o)) Files.write(f, s.getBytes(StandardCharsets.UTF_8));
        }
        // The TreeSet keeps the generated ids sorted, so the same input gives the same file; the
        // file is written even when no id remains.
        used.removeAll(declared);
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : used) ids.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(res.resolve("values"));
        Files.write(res.resolve("values/zz_declared_ids.xml"), (ids + "</resources>\n").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Inside each declare-styleable block, removes any attr whose name already appeared earlier in
     * that block, together with its leading whitespace; the first one stays. The seen set is per
     * block, so one attr in two styleables is kept in both, and quoteReplacement keeps dollar
     * signs and backslashes in the XML literal.
     */
    static String dedupeStyleables(String s) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)\\s*<attr\\b[^>]*?name=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)").matcher(m.group());
            StringBuffer block = new StringBuffer();
            while (a.find()) a.appendReplacement(block, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(block);
            m.appendReplacement(out, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A library's R class: the symbols of its R.txt with the values of the merged table. */
    static void writeR(String pkg, Path rTxt, Map<String, String> merged, Path gen) throws IOException {
        // The TreeMap groups fields by resource type and emits the nested classes in name order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            // Lines with fewer than four fields, such as a blank line, are skipped.
            if (f.length < 4) continue;
            // Values come from the app's merged table, so library code and the app agree on ids; a
            // symbol that aapt did not produce gets { } for an array or 0 otherwise.
            String value = merged.getOrDefault(f[1] + " " + f[2], f[0].equals("int[]") ? "{ }" : "0");
            // Fields are public static but not final, so they are not compile-time constants.
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, java.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }
}
