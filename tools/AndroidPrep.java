import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/** Run by pom.xml in generate-sources as `java tools/AndroidPrep.java` (cwd = module dir), after
 *  maven-dependency-plugin copied every AAR of the graph to target/aars/. It copies the source roots
 *  (src/main/java, stubs/android) less the files that build-exclude.txt names to target/app-src, the
 *  one source root of both compilers. It unzips each AAR to
 *  target/aar/NAME and its classes.jar + libs/*.jar into target/classes (first on Maven's compile and
 *  test class paths); rewrites AAR res that Debian's aapt (Android 10, framework API 29) rejects;
 *  runs aapt -> target/generated-sources/r + target/resources.ap_; writes one R per library package. */
public class AndroidPrep {
  static final int FRAMEWORK_API = 29;
  static final Path T = Paths.get("target"), MANIFEST = Paths.get("src/main/AndroidManifest.xml"),
      APP_RES = Paths.get("src/main/res"), AARS = T.resolve("aars"), OUT = T.resolve("aar"),
      CLASSES = T.resolve("classes"), APP_SRC = T.resolve("app-src"), EXCLUDE = Paths.get("build-exclude.txt"), R_JAVA = T.resolve("generated-sources/r"), APK = T.resolve("resources.ap_");
  static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\""),
      MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL),
      MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)"),
      STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL),
      ATTR = Pattern.compile("\\s*<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL),
      FORMATTED_ATTR = Pattern.compile("<attr (?:format=\"([^\"]*)\" name=\"([^\":]+)\"|(name)=\"([^\":]+)\" format=\"([^\"]*)\")"),
      ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)"),
      TOO_NEW = Pattern.compile("^res/[^/]*-v(\\d+)(/.*)?$");

  public static void main(String[] args) throws Exception {
    String framework = args.length > 0 ? args[0] : "/usr/share/android-framework-res/framework-res.apk";
    if (!Files.exists(Paths.get(framework))) fail(framework + " missing: apt-get install aapt android-framework-res");
    copySources();
    if (upToDate()) { System.out.println("AndroidPrep: up to date"); return; }
    String appPkg = packageOf(MANIFEST);
    deleteTree(OUT);
    deleteTree(R_JAVA);
    Files.createDirectories(CLASSES);
    Files.createDirectories(R_JAVA);
    List<Path> aars = files(AARS).stream().filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    List<Path> resDirs = new ArrayList<>();
    List<String> libPackages = new ArrayList<>();
    Map<String, String> macros = new HashMap<>();
    for (Path aar : aars) {
      Path dir = OUT.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      unzip(aar, dir, e -> { // res dirs qualified above the framework's API can't link against it
        Matcher m = TOO_NEW.matcher(e);
        return !(m.matches() && Integer.parseInt(m.group(1)) > FRAMEWORK_API);
      });
      for (Path jar : files(dir)) {
        String rel = dir.relativize(jar).toString();
        if (rel.equals("classes.jar") || rel.matches("libs/[^/]+\\.jar")) unzip(jar, CLASSES, e -> !e.equals("META-INF/MANIFEST.MF"));
      }
      Path res = dir.resolve("res");
      if (!files(res).isEmpty()) {
        resDirs.add(res);
        for (Path f : files(res)) if (isValues(f)) {
          Matcher m = MACRO.matcher(Files.readString(f));
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
      }
      Path rTxt = dir.resolve("R.txt"); // a library's code uses R only if it has symbols
      if (Files.exists(rTxt) && Files.size(rTxt) > 0) libPackages.add(packageOf(dir.resolve("AndroidManifest.xml")));
    }
    Set<String> ids = new TreeSet<>();
    Map<String, String> attrs = new HashMap<>();
    for (Path res : resDirs) {
      Map<String, String> own = new HashMap<>();
      for (Path f : files(res)) if (f.toString().endsWith(".xml")) {
        String s = fix(Files.readString(f), isValues(f), macros, f);
        if (isValues(f)) { // an attr that an earlier library defined with a format: drop this library's format
          Matcher m = FORMATTED_ATTR.matcher(s);
          StringBuilder b = new StringBuilder();
          while (m.find()) {
            String name = m.group(2) != null ? m.group(2) : m.group(4), format = m.group(2) != null ? m.group(1) : m.group(5);
            own.put(name, format);
            boolean clash = attrs.containsKey(name) && !attrs.get(name).equals(format);
            m.appendReplacement(b, Matcher.quoteReplacement(clash ? "<attr format=\"" + attrs.get(name) + "\" name=\"" + name + "\"" : m.group()));
          }
          s = m.appendTail(b).toString();
        }
        Files.writeString(f, s);
        for (Matcher m = ID_REF.matcher(s); m.find(); ) ids.add(m.group(1));
      }
      own.forEach(attrs::putIfAbsent);
    }
    for (Path f : files(APP_RES)) if (f.toString().endsWith(".xml"))
      for (Matcher m = ID_REF.matcher(Files.readString(f)); m.find(); ) ids.add(m.group(1));
    // aapt2 lets a layout use @id/x that another file declares with @+id/x; aapt wants it declared first
    Path idRes = OUT.resolve("_ids/res");
    Files.createDirectories(idRes.resolve("values"));
    Files.writeString(idRes.resolve("values/ids.xml"), ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n")
        .collect(Collectors.joining("", "<resources>\n", "</resources>\n")));
    resDirs.add(idRes);

    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", MANIFEST.toString(), "-I", framework, "-S", APP_RES.toString())); // first -S wins
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    cmd.addAll(List.of("-J", R_JAVA.toString(), "-F", APK.toString()));
    if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) fail("aapt failed");

    // AAR classes.jar files carry no R. aapt --extra-packages would write a 2 MB R.java per library;
    // instead each library's R.x extends the app's R.x (getstatic resolves inherited static fields),
    // so the app's nested R classes must not be final.
    Path appR = R_JAVA.resolve(appPkg.replace('.', '/')).resolve("R.java");
    String r = Files.readString(appR).replace("public static final class ", "public static class ");
    Files.writeString(appR, r);
    List<String> kinds = new ArrayList<>();
    for (Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r); m.find(); ) kinds.add(m.group(1));
    for (String pkg : libPackages) {
      if (pkg.equals(appPkg)) continue;
      StringBuilder b = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
      for (String k : kinds) b.append("  public static final class " + k + " extends " + appPkg + ".R." + k + " {}\n");
      Path f = R_JAVA.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, b.append("}\n"));
    }
    System.out.printf("AndroidPrep: %d AARs, %d res dirs, R for %s + %d library packages%n",
        aars.size(), resDirs.size(), appPkg, libPackages.size());
  }

  /** build-exclude.txt: one path a line, relative to src/main/java; a path ending in / names a folder; # comments. */
  static void copySources() throws IOException {
    List<String> excluded = new ArrayList<>();
    for (String line : Files.readAllLines(EXCLUDE)) {
      line = line.replaceFirst("#.*", "").trim();
      if (!line.isEmpty()) excluded.add(line);
    }
    deleteTree(APP_SRC);
    int n = 0;
    for (Path root : List.of(Paths.get("src/main/java"), Paths.get("stubs/android")))
      for (Path f : files(root)) {
        String rel = root.relativize(f).toString().replace('\\', '/');
        if (root.startsWith("src") && excluded.stream().anyMatch(e -> e.equals("./") || (e.endsWith("/") ? rel.startsWith(e) : rel.equals(e)))) {
          dropClasses(rel); // what an earlier build compiled from it must not stay on the class path
          continue;
        }
        Path to = APP_SRC.resolve(rel);
        Files.createDirectories(to.getParent());
        Files.copy(f, to);
        n++;
      }
    System.out.printf("AndroidPrep: %d source files in %s (%d exclusions)%n", n, APP_SRC, excluded.size());
  }

  static void dropClasses(String rel) throws IOException {
    Path dir = CLASSES.resolve(rel).getParent();
    String base = Paths.get(rel).getFileName().toString().replaceFirst("\\.(java|kt)$", "");
    if (Files.isDirectory(dir)) try (Stream<Path> s = Files.list(dir)) {
      for (Path c : s.collect(Collectors.toList())) {
        String n = c.getFileName().toString();
        if (n.matches(Pattern.quote(base) + "(Kt)?(\\$.*)?\\.class")) Files.delete(c);
      }
    }
  }

  static String fix(String s, boolean values, Map<String, String> macros, Path f) throws IOException {
    if (values) {
      s = MACRO.matcher(s).replaceAll(""); // aapt2-only; references are expanded below
      s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      // android:lStar is API 31; keep the R field ColorStateListItem_android_lStar that androidx.core reads
      s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
      Matcher m = STYLEABLE.matcher(s); // duplicate <attr>s in one declare-styleable
      StringBuilder b = new StringBuilder();
      while (m.find()) {
        Set<String> seen = new HashSet<>();
        Matcher am = ATTR.matcher(m.group(2));
        StringBuilder body = new StringBuilder();
        while (am.find()) am.appendReplacement(body, Matcher.quoteReplacement(seen.add(am.group(1)) ? am.group() : ""));
        m.appendReplacement(b, Matcher.quoteReplacement(m.group(1) + am.appendTail(body) + m.group(3)));
      }
      s = m.appendTail(b).toString();
      s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\""); // no redefining
    }
    for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) {
        if (!macros.containsKey(m.group(1))) throw new IOException("unknown " + m.group() + " in " + f);
        m.appendReplacement(b, Matcher.quoteReplacement(macros.get(m.group(1))));
      }
      s = m.appendTail(b).toString();
    }
    return s;
  }

  static boolean upToDate() throws IOException {
    if (!Files.exists(APK) || !Files.isDirectory(CLASSES.resolve("androidx"))) return false;
    long made = Files.getLastModifiedTime(APK).toMillis();
    for (Path in : List.of(Paths.get("pom.xml"), Paths.get("tools"), APP_RES, MANIFEST, AARS))
      for (Path p : files(in)) if (Files.getLastModifiedTime(p).toMillis() > made) return false;
    return true;
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(Files.readString(manifest));
    if (!m.find()) fail("no package= in " + manifest);
    return m.group(1);
  }

  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

  static List<Path> files(Path dir) throws IOException {
    if (!Files.exists(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).collect(Collectors.toList()); }
  }

  interface Filter { boolean keep(String entry); }

  static void unzip(Path zip, Path to, Filter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path p = to.resolve(e.getName()).normalize();
        if (e.isDirectory() || !filter.keep(e.getName()) || !p.startsWith(to)) continue;
        Files.createDirectories(p.getParent());
        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }

  static void fail(String msg) { System.err.println("AndroidPrep: " + msg); System.exit(1); }
}
