import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin as `java tools/AndroidResources.java --opt value ...` (JDK 17, no deps).
 *
 * 1. reads the AAR list that `dependency:list` wrote (order = overlay order; scope main or test);
 * 2. unpacks each AAR under WORK/aar/NAME (once per AAR file) and copies the content of its classes.jar and
 *    libs/*.jar into target/classes (test-scoped AARs: target/test-classes): Maven puts no AAR on a class path;
 * 3. rewrites what aapt2-era AARs have in res/ that aapt v1 rejects (fixRes), optionally dropping folders
 *    qualified for API levels above the framework that aapt links against (--max-api);
 * 4. runs aapt v1 once: app res/ first, then every AAR's res/ as an overlay, -I the framework resources;
 *    output: the resources .ap_ and the full symbol table (R.txt);
 * 5. writes compact R.java files from that table: the app's (all symbols), and one per AAR package with
 *    the symbols listed in the AAR's R.txt (what AGP does), so library code reading its own R works;
 * 6. writes the ViewBinding classes that the layout map (--viewbindings) lists, each in its own package,
 *    skipping those that stand in the sources (--viewbinding-skip, a path list);
 * 7. writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
 */
public class AndroidResources {
    static final Map<String, String> opt = new HashMap<>();
    /** bump when fixRes changes, so that AARs unpacked by an older version are unpacked again */
    static final int REWRITES_VERSION = 1;

    record Aar(String ga, String scope, Path file, Path dir) {}

    public static void main(String[] args) throws Exception {
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        long t0 = System.nanoTime();
        Path work = Paths.get(req("work"));
        Path classes = Paths.get(req("classes")), testClasses = Paths.get(req("test-classes"));
        Files.createDirectories(work);

        List<Aar> aars = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(req("deps")))) {
            line = line.trim().replaceFirst("\\s+--\\s.*$", "");   // "... -- module foo" suffix
            String[] p = line.split(":");
            if (p.length < 6 || !"aar".equals(p[2])) continue;
            String scope = p[p.length - 2], file = p[p.length - 1];
            String ga = p[0] + ":" + p[1] + (p.length == 7 ? ":" + p[3] : "");
            aars.add(new Aar(ga, scope, Paths.get(file), work.resolve("aar").resolve(ga.replace(':', '_'))));
        }
        if (aars.isEmpty()) throw new IllegalStateException("no AAR listed in " + req("deps"));

        // 1+2: unpack (skipped when the same AAR file was unpacked before) and extract classes
        int unpacked = 0;
        for (Aar aar : aars) {
            Path stamp = aar.dir.resolve(".unpacked-from");
            String id = aar.file + " " + Files.size(aar.file) + " " + Files.getLastModifiedTime(aar.file).toMillis()
                    + " max-api=" + opt.getOrDefault("max-api", "1000") + " rewrites=" + opt.getOrDefault("rewrite", "") + REWRITES_VERSION;
            if (!Files.exists(stamp) || !Files.readString(stamp).equals(id)) {
                deleteTree(aar.dir);
                unzip(aar.file, aar.dir, n -> true);
                if (Files.isDirectory(aar.dir.resolve("res")) && !"false".equals(opt.get("rewrite")))   // --rewrite false: to test raw AARs
                    fixRes(aar.dir.resolve("res"), Integer.parseInt(opt.getOrDefault("max-api", "1000")));
                Files.writeString(stamp, id);
                unpacked++;
            }
            Path into = "test".equals(aar.scope) ? testClasses : classes;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(aar.dir.resolve("classes.jar"))) jars.add(aar.dir.resolve("classes.jar"));
            if (Files.isDirectory(aar.dir.resolve("libs")))
                try (Stream<Path> s = Files.list(aar.dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path jar : jars) copyJarContent(jar, into, aar.dir.getFileName().toString());
        }
        long t1 = System.nanoTime();

        // 3: aapt (app res first = highest priority, then AARs in dependency order as overlays)
        List<Aar> mainAars = aars.stream().filter(a -> !"test".equals(a.scope)).collect(Collectors.toList());
        Path symbols = work.resolve("symbols");
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", req("manifest"), "-I", req("framework"),
                "-J", symbols.toString(), "--output-text-symbols", symbols.toString(), "-F", req("apk")));
        if (opt.containsKey("min-sdk")) cmd.addAll(List.of("--min-sdk-version", opt.get("min-sdk")));
        if (opt.containsKey("target-sdk")) cmd.addAll(List.of("--target-sdk-version", opt.get("target-sdk")));
        if (!opt.getOrDefault("framework-stub", "none").equals("none")) {
            // optional second "android" package (id 0x01) holding framework attrs that the -I framework
            // lacks, at their real public ids (e.g. android:lStar = 0x01010647 for Debian's API 29 apk)
            Path stubDir = Paths.get(opt.get("framework-stub")), stub = work.resolve("framework-stub.apk");
            Process sp = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-x",
                    "-M", stubDir.resolve("AndroidManifest.xml").toString(), "-S", stubDir.resolve("res").toString(),
                    "-F", stub.toString()).inheritIO().start();
            if (sp.waitFor() != 0) throw new IllegalStateException("aapt failed on the framework stub");
            cmd.addAll(List.of("-I", stub.toString()));
        }
        cmd.addAll(List.of("-S", req("res")));
        for (Aar aar : mainAars)
            if (Files.isDirectory(aar.dir.resolve("res"))) cmd.addAll(List.of("-S", aar.dir.resolve("res").toString()));
        String assets = opt.get("assets");
        if (assets != null && Files.isDirectory(Paths.get(assets))) cmd.addAll(List.of("-A", assets));
        deleteTree(symbols);
        Files.createDirectories(symbols);
        Files.createDirectories(Paths.get(req("apk")).toAbsolutePath().getParent());
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        long t2 = System.nanoTime();
        if (rc != 0) {
            System.err.println(out);
            System.err.println("aapt failed (" + rc + "); command in " + work.resolve("aapt-command.txt"));
            System.exit(1);
        }
        if (!out.isBlank()) System.out.println(out.strip());

        // R classes, compact (aapt's own R.java has ~350 bytes of javadoc per field: 2.6 MB per package).
        // App: every symbol (classic transitive R). Each AAR package: the symbols its R.txt lists, with
        // the final ids (what AGP does), so library code reading e.g. com.google.android.material.R works.
        String appPackage = manifestPackage(Paths.get(req("manifest")));
        Map<String, String> table = readSymbols(symbols.resolve("R.txt"));
        Path gen = Paths.get(req("gen"));
        deleteTree(gen);
        writeR(gen, appPackage, table, table);
        Map<String, Map<String, String>> libSymbols = new TreeMap<>();
        for (Aar aar : mainAars) {
            Path rtxt = aar.dir.resolve("R.txt");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(aar.dir.resolve("AndroidManifest.xml"));
            if (pkg.equals(appPackage)) continue;
            libSymbols.computeIfAbsent(pkg, k -> new TreeMap<>()).putAll(readSymbols(rtxt));
        }
        int missing = 0;
        for (Map.Entry<String, Map<String, String>> e : libSymbols.entrySet()) missing += writeR(gen, e.getKey(), table, e.getValue());
        if (missing > 0) System.out.println("[android] warning: " + missing + " library R symbols not in the final table (set to 0)");
        Set<String> packages = libSymbols.keySet();
        // the R packages that the code imports besides the manifest's: each gets the whole table
        if (opt.containsKey("r-packages") && Files.exists(Paths.get(opt.get("r-packages"))))
            for (String line : Files.readAllLines(Paths.get(opt.get("r-packages")))) {
                String pkg = line.replaceFirst("#.*", "").trim();
                if (!pkg.isEmpty() && !pkg.equals(appPackage) && !packages.contains(pkg)) writeR(gen, pkg, table, table);
            }

        // ViewBinding classes for the layouts listed in --viewbindings (what AGP's viewBinding = true generates)
        if (opt.containsKey("viewbindings") && Files.exists(Paths.get(opt.get("viewbindings"))))
            generateViewBindings(Paths.get(req("res")), appPackage, Paths.get(opt.get("viewbindings")), gen);

        // 4: Robolectric's build-system API (binary resources)
        Path cfg = Paths.get(req("test-config"));
        Files.createDirectories(cfg.getParent());
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", Paths.get(req("manifest")).toAbsolutePath().toString());
        p.setProperty("android_resource_apk", Paths.get(req("apk")).toAbsolutePath().toString());
        p.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "written by tools/AndroidResources.java"); }

        System.out.printf("[android] %d AARs (%d unpacked now), R for %s + %d library packages; unpack+classes %.1fs, aapt %.1fs%n",
                aars.size(), unpacked, appPackage, packages.size(), (t1 - t0) / 1e9, (t2 - t1) / 1e9);
    }

    static String req(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing --" + k);
        return v;
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
        return m.group(1);
    }

    /** R.txt lines: "int type name 0x7f..." and "int[] styleable Name { 0x.., .. }" -> "type name" -> java decl */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return m;
    }

    static int writeR(Path gen, String pkg, Map<String, String> table, Map<String, String> wanted) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        int missing = 0;
        for (String key : wanted.keySet()) {
            String[] tn = key.split(" ", 2);
            String decl = table.get(key), type, value;
            if (decl == null) {   // e.g. a resource only defined in a folder that was dropped
                if (missing++ < 5) System.out.println("[android] not in the final table: " + pkg + ".R." + key.replace(' ', '.'));
                type = wanted.get(key).startsWith("int[]") ? "int[]" : "int";
                value = type.equals("int[]") ? "{}" : "0";
            } else {
                String[] d = decl.split(" ", 2);
                type = d[0];
                value = d[1];
            }
            if (type.equals("int[]")) value = value.replace("{ ", "{").replace(" }", "}");
            byType.computeIfAbsent(tn[0], k -> new StringBuilder())
                    .append("    public static final ").append(type).append(' ').append(tn[1]).append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("/* generated by tools/AndroidResources.java from aapt's symbol table */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n")
              .append(e.getValue()).append("  }\n");
        sb.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb);
        return missing;
    }

    // ---- ViewBinding: one class per layout listed in the map, in the binding's own package ----

    /** a bound view: field name, Java type, id name; include != null: the included layout's binding class */
    record BoundView(String field, String type, String id, String include, boolean includesMerge) {}

    /**
     * --viewbindings FILE lists "layout_name fully.qualified.BindingClass" (what AGP's viewBinding = true
     * names by the layout; here the code imports bindings from many packages). A class that already
     * stands in one of the --viewbinding-skip source roots is not written.
     */
    static void generateViewBindings(Path res, String appPackage, Path map, Path gen) throws Exception {
        Map<String, String> bindingOf = new LinkedHashMap<>();
        for (String line : Files.readAllLines(map)) {
            line = line.replaceFirst("#.*", "").trim();
            if (line.isEmpty()) continue;
            String[] p = line.split("\\s+");
            bindingOf.put(p[0], p[1]);
        }
        List<Path> skipRoots = new ArrayList<>(), builtRoots = new ArrayList<>();
        for (String r : opt.getOrDefault("viewbinding-skip", "").split(File.pathSeparator)) if (!r.isBlank()) skipRoots.add(Paths.get(r));
        for (String r : opt.getOrDefault("viewbinding-built", "").split(File.pathSeparator)) if (!r.isBlank()) builtRoots.add(Paths.get(r));
        Map<String, String[]> decls = projectClasses(skipRoots, builtRoots);
        var dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        final String A = "http://schemas.android.com/apk/res/android";
        Map<String, org.w3c.dom.Element> roots = new HashMap<>();
        for (String layout : bindingOf.keySet()) {
            Path f = res.resolve("layout").resolve(layout + ".xml");
            if (!Files.exists(f)) throw new IllegalStateException("no layout " + f + " for " + bindingOf.get(layout));
            roots.put(layout, dbf.newDocumentBuilder().parse(f.toFile()).getDocumentElement());
        }
        String R = appPackage + ".R";
        int written = 0;
        for (Map.Entry<String, String> en : bindingOf.entrySet()) {
            String layout = en.getKey(), fq = en.getValue();
            String pkg = fq.substring(0, fq.lastIndexOf('.')), cls = fq.substring(fq.lastIndexOf('.') + 1);
            String rel = fq.replace('.', '/');
            boolean exists = false;
            for (Path r : skipRoots) exists |= Files.exists(r.resolve(rel + ".java")) || Files.exists(r.resolve(rel + ".kt"));
            if (exists) continue;
            org.w3c.dom.Element root = roots.get(layout);
            boolean merge = root.getTagName().equals("merge");
            String rootType = merge ? "android.view.View" : available(viewClass(root), decls);
            Map<String, BoundView> views = new LinkedHashMap<>();
            String rootId = merge ? "" : root.getAttributeNS(A, "id");
            if (rootId.startsWith("@+id/") || rootId.startsWith("@id/")) {
                String idName = rootId.substring(rootId.indexOf('/') + 1);
                views.put(idName, new BoundView(camel(idName, false), rootType, null, null, false));   // the root itself
            }
            Deque<org.w3c.dom.Element> todo = new ArrayDeque<>();
            for (org.w3c.dom.Node c = root.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof org.w3c.dom.Element ce) todo.add(ce);
            while (!todo.isEmpty()) {
                org.w3c.dom.Element e = todo.poll();
                String id = e.getAttributeNS(A, "id");
                List<org.w3c.dom.Element> kids = new ArrayList<>();
                for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof org.w3c.dom.Element ce) kids.add(ce);
                if (id.startsWith("@+id/") || id.startsWith("@id/")) {
                    String idName = id.substring(id.indexOf('/') + 1);
                    String include = null;
                    boolean includesMerge = false;
                    if (e.getTagName().equals("include")) include = e.getAttribute("layout");
                    else if (kids.size() == 1 && kids.get(0).getTagName().equals("include") && kids.get(0).getAttributeNS(A, "id").isEmpty()) {
                        include = kids.get(0).getAttribute("layout");   // a view holding one <merge> layout: bound through it
                        org.w3c.dom.Element incRoot = roots.get(include.substring(include.indexOf('/') + 1));
                        if (incRoot != null && !incRoot.getTagName().equals("merge")) include = null;   // not a <merge> layout: a plain view
                        else includesMerge = true;
                    }
                    String type = available(viewClass(e), decls);
                    if (include != null) {
                        String incLayout = include.substring(include.indexOf('/') + 1);
                        include = bindingOf.get(incLayout);
                        if (include == null) throw new IllegalStateException(layout + ": included layout " + incLayout + " has no binding in " + map);
                        type = available(include, decls);
                        if (!type.equals(include)) include = null;   // its class is not in the build yet: a plain view
                    }
                    views.putIfAbsent(idName, new BoundView(camel(idName, false), type, idName, include, includesMerge));
                }
                if (!e.getTagName().equals("include")) todo.addAll(kids);
            }
            Collection<BoundView> vs = views.values();
            String rv = vs.stream().anyMatch(v -> v.field.equals("rootView")) ? "rootView_" : "rootView";
            StringBuilder b = new StringBuilder("/* generated by tools/AndroidResources.java from the layout " + layout + " */\n")
                .append("package ").append(pkg).append(";\n\n")
                .append("public final class ").append(cls).append(" implements androidx.viewbinding.ViewBinding {\n")
                .append("  private final ").append(rootType).append(' ').append(rv).append(";\n");
            for (BoundView v : vs) b.append("  public final ").append(v.type).append(' ').append(v.field).append(";\n");
            b.append("\n  private ").append(cls).append("(").append(rootType).append(' ').append(rv);
            for (BoundView v : vs) b.append(", ").append(v.type).append(' ').append(v.field);
            b.append(") {\n    this.").append(rv).append(" = ").append(rv).append(";\n");
            for (BoundView v : vs) b.append("    this.").append(v.field).append(" = ").append(v.field).append(";\n");
            b.append("  }\n\n  @Override public ").append(rootType).append(" getRoot() { return ").append(rv).append("; }\n\n");
            if (merge) {
                b.append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {\n")
                 .append("    if (parent == null) throw new NullPointerException(\"parent\");\n")
                 .append("    inflater.inflate(").append(R).append(".layout.").append(layout).append(", parent);\n")
                 .append("    return bind(parent);\n  }\n\n");
            } else {
                b.append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n  }\n\n")
                 .append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {\n")
                 .append("    android.view.View root = inflater.inflate(").append(R).append(".layout.").append(layout).append(", parent, false);\n")
                 .append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n");
            }
            b.append("  public static ").append(cls).append(" bind(android.view.View ").append(rv).append(") {\n");
            for (BoundView v : vs) {
                if (v.id == null) {
                    b.append("    ").append(v.type).append(' ').append(v.field).append(" = (").append(v.type).append(") ").append(rv).append(";\n");
                    continue;
                }
                String var = v.include != null ? v.field + "View" : v.field;
                String vt = v.include != null ? "android.view.View" : v.type;
                b.append("    ").append(vt).append(' ').append(var).append(" = androidx.viewbinding.ViewBindings.findChildViewById(").append(rv).append(", ")
                 .append(R).append(".id.").append(v.id).append(");\n")
                 .append("    if (").append(var).append(" == null) throw new NullPointerException(\"Missing required view with ID: \" + ").append(rv).append(".getResources().getResourceName(")
                 .append(R).append(".id.").append(v.id).append("));\n");
                if (v.include != null) b.append("    ").append(v.type).append(' ').append(v.field).append(" = ").append(v.type).append(".bind(").append(var).append(");\n");
            }
            b.append("    return new ").append(cls).append("(").append(merge ? "" : "(" + rootType + ") ").append(rv);
            for (BoundView v : vs) b.append(", ").append(v.field);
            b.append(");\n  }\n}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve(cls + ".java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, b);
            written++;
        }
        System.out.println("[android] " + written + " ViewBinding classes written (" + (bindingOf.size() - written) + " stand in the sources)");
    }

    static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
    static final Pattern IMPORT = Pattern.compile("^\\s*import\\s+([\\w.]+)(?:\\s+as\\s+(\\w+))?", Pattern.MULTILINE);
    static final Pattern KT_CLASS = Pattern.compile("^[\\w \\t@]*?\\bclass\\s+(\\w+)[^:{\\n]*(?:\\([^{]*?\\))?\\s*:\\s*([\\w.]+)", Pattern.MULTILINE);
    static final Pattern JAVA_CLASS = Pattern.compile("^[\\w \\t]*?\\bclass\\s+(\\w+)(?:<[^>]*>)?(?:\\s+extends\\s+([\\w.]+))?", Pattern.MULTILINE);

    /** project classes: fq -> {superclass fq, "built" or "pending"} (a light scan of the source roots) */
    static Map<String, String[]> projectClasses(List<Path> roots, List<Path> built) throws IOException {
        Map<String, String[]> m = new HashMap<>();
        for (Path root : roots) {
            if (!Files.isDirectory(root)) continue;
            boolean isBuilt = built.stream().anyMatch(b -> root.toAbsolutePath().normalize().equals(b.toAbsolutePath().normalize()));
            List<Path> files;
            try (Stream<Path> st = Files.walk(root)) { files = st.filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java")).collect(Collectors.toList()); }
            for (Path f : files) {
                String s = Files.readString(f, StandardCharsets.UTF_8);
                Matcher pm = PACKAGE.matcher(s);
                String pkg = pm.find() ? pm.group(1) : "";
                Map<String, String> imports = new HashMap<>();
                for (Matcher im = IMPORT.matcher(s); im.find(); ) imports.put(im.group(2) != null ? im.group(2) : im.group(1).substring(im.group(1).lastIndexOf('.') + 1), im.group(1));
                for (Pattern p : List.of(KT_CLASS, JAVA_CLASS))
                    for (Matcher cm = p.matcher(s); cm.find(); ) {
                        String sup = cm.group(2) == null ? "" : cm.group(2);
                        if (!sup.isEmpty() && !sup.contains(".")) sup = imports.getOrDefault(sup, pkg + "." + sup);
                        String fq = pkg + "." + cm.group(1);
                        String[] old = m.get(fq);
                        if (old == null || isBuilt) m.put(fq, new String[]{sup, isBuilt ? "built" : "pending"});
                    }
            }
        }
        return m;
    }

    /** a class in the build as it is; a project class that is not yet in the build: its nearest superclass that is */
    static String available(String type, Map<String, String[]> decls) {
        String original = type;
        for (int i = 0; i < 20; i++) {
            String[] d = decls.get(type);
            if (d != null && d[1].equals("built")) return type;
            if (d == null) return type.equals(original) || type.matches("(android\\.(view|widget|webkit)|androidx|com\\.google\\.android\\.material|com\\.facebook\\.shimmer|com\\.airbnb\\.lottie)\\..*") ? type : "android.view.View";
            if (d[0].isEmpty()) break;
            type = d[0];
        }
        return "android.view.View";
    }

    static String viewClass(org.w3c.dom.Element e) {
        String t = e.getTagName();
        if (t.equals("view")) t = e.getAttribute("class");
        if (t.equals("include") || t.equals("fragment") || t.isEmpty()) return "android.view.View";
        if (t.contains(".")) return t;
        if (Set.of("View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView").contains(t)) return "android.view." + t;
        if (t.equals("WebView")) return "android.webkit.WebView";
        return "android.widget." + t;
    }

    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            if (c == '_') { up = true; continue; }
            b.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return b.toString();
    }

    // ---- aapt v1 compatibility rewrites of an AAR's res/ (written by aapt2-era AGP) ----

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:([^\"]+)\"\\s*/>");
    static final Pattern ANDROID_ATTR_FORMAT2 = Pattern.compile("<attr\\s+name=\"android:([^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>");
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern ATTR_REF = Pattern.compile("[ \\t]*<attr\\s+name=\"([^\"]+)\"\\s*/>[ \\t]*\\R?");

    static void fixRes(Path res, int maxApi) throws IOException {
        // folders qualified for an API level above the framework given to aapt (e.g. color-v31 using
        // android:lStar and @android:color/system_*): optional, see --max-api
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher m = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > maxApi) deleteTree(d);
            }
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // <macro name="x">body</macro> (aapt2 only): inline the body wherever @macro/x is used
        Map<String, String> macros = new HashMap<>();
        for (Path f : xmls) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String s = Files.readString(f);
            Matcher m = MACRO.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // file names aapt v1 rejects (aapt2's extracted inline resources: $foo__0.xml); defensive, none seen
        // in the AARs tried (they keep <aapt:attr> inline, which aapt v1 handles)
        Map<String, String> renamed = new HashMap<>();
        for (Path f : new ArrayList<>(xmls)) {
            String n = f.getFileName().toString();
            if (n.startsWith("$")) {
                String nn = "aapt_inline_" + n.substring(1);
                Files.move(f, f.resolveSibling(nn));
                xmls.set(xmls.indexOf(f), f.resolveSibling(nn));
                renamed.put(n.substring(0, n.length() - 4), nn.substring(0, nn.length() - 4));
            }
        }
        for (Path f : xmls) {
            String s = Files.readString(f), o = s;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                s = MACRO.matcher(s).replaceAll("");
                s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // <dimen name="x">30%</dimen>: aapt2 stores a fraction, aapt v1 says "Fraction types not allowed"
                s = DIMEN_FRACTION.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                s = dedupeStyleables(s);
                // <attr format="dimension" name="android:x"/> inside a styleable: aapt v1 takes it as a
                // re-definition of the framework attr ("already defined"); aapt2 ignores the format
                s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll("<attr name=\"android:$1\"/>");
                s = ANDROID_ATTR_FORMAT2.matcher(s).replaceAll("<attr name=\"android:$1\"/>");
            } else {
                // aapt2 resolves forward references to ids declared later (@+id) in any file; aapt v1 does not
                s = s.replace("\"@id/", "\"@+id/");
            }
            if (s.contains("@macro/")) s = expandMacros(s, macros);
            for (Map.Entry<String, String> e : renamed.entrySet()) s = s.replace("/" + e.getKey() + "\"", "/" + e.getValue() + "\"").replace("/" + e.getKey() + "<", "/" + e.getValue() + "<");
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static String expandMacros(String s, Map<String, String> macros) {
        for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String body = macros.get(m.group(1));
                if (body == null) throw new IllegalStateException("undefined macro " + m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(body));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    /** aapt2 accepts the same attr twice in one declare-styleable, aapt v1 doesn't: keep the first. */
    static String dedupeStyleables(String s) {
        Matcher m = STYLEABLE.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR_REF.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- small file helpers ----

    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path into, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path out = into.resolve(e.getName()).normalize();
                if (!out.startsWith(into.normalize())) throw new IOException("bad entry " + e.getName() + " in " + zip);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** a jar's content into a class folder: no manifest, signatures or module-info; services files merged */
    static void copyJarContent(Path jar, Path into, String owner) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                        || n.endsWith("module-info.class")) continue;
                // kotlinc finds top-level functions through META-INF/*.kotlin_module: keep one per AAR
                if (n.matches("META-INF/[^/]+\\.kotlin_module")) n = n.replaceFirst("\\.kotlin_module$", "." + owner + ".kotlin_module");
                Path out = into.resolve(n).normalize();
                if (!out.startsWith(into.normalize())) throw new IOException("bad entry " + n + " in " + jar);
                Files.createDirectories(out.getParent());
                if (n.startsWith("META-INF/services/") && Files.exists(out)) {
                    String have = Files.readString(out), add = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    if (!have.contains(add.strip())) Files.writeString(out, have + (have.endsWith("\n") ? "" : "\n") + add);
                } else {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
