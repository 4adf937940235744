// Build steps for an Android app built by Maven, without the Android SDK or Gradle.
// Run as a source file (JDK 17):  java tools/AndroidTool.java <command> ...
//
//   classes   <aar-dir> <classes-dir>
//       Unzips classes.jar and libs/*.jar of every *.aar in <aar-dir> into <classes-dir>.
//
//   resources <aar-dir> <app-src-main> <package> <android-all.jar> <framework-res.apk> <work-dir> <r-java-dir> <resources.ap_>
//       Links the app's res/ with the res/ of every AAR using Debian's aapt (v1, Android 10):
//       writes R.java for the app package and for each library package (from the AAR's R.txt),
//       and the resource APK that Robolectric reads in binary-resources mode.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidTool {
  public static void main(String[] a) throws Exception {
    switch (a[0]) {
      case "classes" -> classes(Path.of(a[1]), Path.of(a[2]));
      case "resources" -> resources(Path.of(a[1]), Path.of(a[2]), a[3], Path.of(a[4]), Path.of(a[5]),
          Path.of(a[6]), Path.of(a[7]), Path.of(a[8]));
      default -> throw new IllegalArgumentException(a[0]);
    }
  }

  static List<Path> aars(Path dir) throws IOException {
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
    }
  }

  // ---------------------------------------------------------------- classes
  static void classes(Path aarDir, Path out) throws IOException {
    Map<String, String> owner = new HashMap<>();
    List<String> clashes = new ArrayList<>();
    int files = 0;
    for (Path aar : aars(aarDir)) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (!n.equals("classes.jar") && !(n.startsWith("libs/") && n.endsWith(".jar"))) continue;
          try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
            for (ZipEntry f; (f = jar.getNextEntry()) != null; ) {
              if (f.isDirectory() || f.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) continue;
              byte[] bytes = jar.readAllBytes();
              Path target = out.resolve(f.getName()).normalize();
              if (!target.startsWith(out)) continue;
              String prev = owner.put(f.getName(), aar.getFileName().toString());
              if (prev != null && !Arrays.equals(bytes, Files.readAllBytes(target)))
                clashes.add(f.getName() + " in " + prev + " and " + aar.getFileName());
              Files.createDirectories(target.getParent());
              Files.write(target, bytes);
              files++;
            }
          }
        }
      }
    }
    System.out.println("[android] " + files + " files from " + aars(aarDir).size() + " AARs -> " + out);
    if (!clashes.isEmpty()) {
      System.err.println("[android] different files with the same name (the later one wins):");
      clashes.forEach(c -> System.err.println("  " + c));
    }
  }

  // ---------------------------------------------------------------- resources
  static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

  static void resources(Path aarDir, Path srcMain, String appPackage, Path androidAll, Path frameworkRes,
                        Path work, Path rJava, Path apk) throws Exception {
    deleteTree(work);
    Files.createDirectories(work);
    // 1. res/, AndroidManifest.xml and R.txt of each AAR -> work/aar/<name>/
    List<Path> aarRes = new ArrayList<>();
    Map<String, Set<String>> libSymbols = new TreeMap<>(); // library package -> R.txt lines "type name"
    for (Path aar : aars(aarDir)) {
      Path dir = work.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      String pkg = null;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory() || !(n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) continue;
          Path target = dir.resolve(n).normalize();
          Files.createDirectories(target.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, target); }
        }
      }
      if (Files.exists(dir.resolve("AndroidManifest.xml"))) {
        Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (m.find()) pkg = m.group(1);
      }
      if (Files.isDirectory(dir.resolve("res"))) {
        fixValues(dir.resolve("res"));
        aarRes.add(dir.resolve("res"));
      }
      Path rTxt = dir.resolve("R.txt");
      if (pkg != null && !pkg.equals(appPackage) && Files.exists(rTxt)) {
        Set<String> syms = libSymbols.computeIfAbsent(pkg, k -> new TreeSet<>());
        for (String line : Files.readAllLines(rTxt)) {
          String[] f = line.split(" ");
          if (f.length >= 3) syms.add(f[1] + " " + f[2]);
        }
      }
    }
    // 2. the app's res/, staged: res/navigation/x.xml (a type aapt v1 does not know) becomes res/xml/x.xml
    //    plus an alias R.navigation.x -> @xml/x
    Path appRes = work.resolve("app-res");
    if (Files.isDirectory(srcMain.resolve("res"))) copyTree(srcMain.resolve("res"), appRes);
    StringBuilder gen = new StringBuilder("<resources>\n");
    if (Files.isDirectory(appRes.resolve("navigation"))) {
      Files.createDirectories(appRes.resolve("xml"));
      try (Stream<Path> s = Files.list(appRes.resolve("navigation"))) {
        for (Path f : s.toList()) {
          String name = f.getFileName().toString().replaceAll("\\.xml$", "");
          Files.move(f, appRes.resolve("xml").resolve(f.getFileName()));
          gen.append("  <item type=\"navigation\" name=\"").append(name).append("\">@xml/").append(name).append("</item>\n");
        }
      }
      Files.delete(appRes.resolve("navigation"));
    }
    if (Files.isDirectory(appRes)) fixValues(appRes);
    List<Path> resDirs = new ArrayList<>();                // app res first (it wins), then generated, then AARs
    if (Files.isDirectory(appRes)) resDirs.add(appRes);
    resDirs.addAll(aarRes);
    // ...and every @+id/x of every XML file declared up front: aapt v1 rejects @id/x used before @+id/x
    Set<String> ids = new TreeSet<>();
    Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    for (Path d : resDirs) {
      try (Stream<Path> s = Files.walk(d)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
          Matcher m = plusId.matcher(Files.readString(f, StandardCharsets.ISO_8859_1));
          while (m.find()) ids.add(m.group(1));
        }
      }
    }
    ids.forEach(id -> gen.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n"));
    Path genRes = work.resolve("generated-res");
    Files.createDirectories(genRes.resolve("values"));
    Files.writeString(genRes.resolve("values/generated.xml"), gen + "</resources>\n");
    resDirs.add(Files.isDirectory(appRes) ? 1 : 0, genRes);
    // 3. the framework resources that API 29's framework-res.apk lacks (android:lStar, ...)
    Path extra = frameworkExtra(androidAll, frameworkRes, work.resolve("framework-extra"));
    // 4. aapt: app res first (it wins), then the generated values, then the AARs
    Path manifest = srcMain.resolve("AndroidManifest.xml");
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", extra.toString(), "-I", frameworkRes.toString(),
        "-J", rJava.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
    for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
    if (Files.isDirectory(srcMain.resolve("assets"))) cmd.addAll(List.of("-A", srcMain.resolve("assets").toString()));
    deleteTree(rJava);
    Files.createDirectories(rJava);
    Files.createDirectories(apk.getParent());
    run(cmd, work.resolve("aapt.log"));
    // 5. one R class per library package, with the fields its R.txt names and the app's values
    Map<String, String> values = new HashMap<>();   // "type name" -> "int x 0x7f..." line of the app's R.txt
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      values.put(f[1] + " " + f[2], line);
    }
    int missing = 0;
    libSymbols.values().removeIf(Set::isEmpty);
    for (var lib : libSymbols.entrySet()) {
      Map<String, List<String>> byType = new TreeMap<>();
      for (String sym : lib.getValue()) {
        String line = values.get(sym);
        if (line == null) { missing++; continue; }
        String[] f = line.split(" ", 4); // int|int[] type name value
        String decl = f[0].equals("int[]")
            ? "public static final int[] " + f[2] + " = " + f[3] + ";"
            : "public static final int " + f[2] + " = " + f[3] + ";";
        byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add(decl);
      }
      StringBuilder sb = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
      for (var t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path f = rJava.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.toString());
    }
    System.out.println("[android] " + aarRes.size() + " AAR res folders linked; R for " + appPackage + " and "
        + libSymbols.size() + " library packages" + (missing > 0 ? " (" + missing + " R.txt names not in the app's R.txt)" : "")
        + "; resources -> " + apk);
  }

  // aapt v1 does not know a few things that aapt2 wrote into newer AARs' values XML.
  static void fixValues(Path res) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
          && p.toString().endsWith(".xml")).toList();
    }
    // <macro name="m">value</macro> (aapt2 only): its value takes the place of each @macro/m
    Map<String, String> macros = new HashMap<>();
    Pattern macro = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\">([^<]*)</macro>");
    for (Path f : files) {
      Matcher m = macro.matcher(Files.readString(f, StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    if (!macros.isEmpty()) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
          String x = Files.readString(f, StandardCharsets.UTF_8), o = x;
          x = macro.matcher(x).replaceAll("");
          for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(x);
            StringBuilder r = new StringBuilder();
            while (m.find()) m.appendReplacement(r, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(r);
            x = r.toString();
          }
          if (!x.equals(o)) Files.writeString(f, x, StandardCharsets.UTF_8);
        }
      }
    }
    {
      for (Path f : files) {
        String x = Files.readString(f, StandardCharsets.UTF_8), o = x;
        // <dimen name="x">30%</dimen>  ->  <item name="x" type="dimen">30%</item>
        x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        // <id name="x"/>  ->  <item type="id" name="x"/>
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // <attr format="..." name="android:x"/> inside a styleable: aapt v1 takes it as a redefinition
        x = x.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        // the same attr twice in one declare-styleable
        Matcher m = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL).matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          Set<String> seen = new HashSet<>();
          StringBuilder block = new StringBuilder();
          for (String line : m.group().split("\n", -1)) {
            Matcher a = Pattern.compile("<attr\\b[^>]*\\bname=\"([^\"]+)\"[^>]*/>").matcher(line);
            if (a.find() && !seen.add(a.group(1))) continue;
            block.append(line).append('\n');
          }
          m.appendReplacement(sb, Matcher.quoteReplacement(block.substring(0, block.length() - 1)));
        }
        m.appendTail(sb);
        x = sb.toString();
        if (!x.equals(o)) Files.writeString(f, x, StandardCharsets.UTF_8);
      }
    }
  }

  // A tiny package named "android" (built with aapt -x, so its id is 0x01) holding every public
  // framework resource of the Robolectric SDK (android.R in android-all) that API 29 lacks, with the
  // same ids. Given to aapt before framework-res.apk, aapt resolves e.g. android:lStar to 0x01010647.
  static Path frameworkExtra(Path androidAll, Path frameworkRes, Path dir) throws Exception {
    Set<String> known = new HashSet<>();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+):");
    Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString())
        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) known.add(m.group(1) + "/" + m.group(2));
      }
    }
    p.waitFor();
    if (known.isEmpty()) throw new IllegalStateException("aapt dump resources " + frameworkRes + " gave nothing");
    StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
    int n = 0;
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String type : List.of("attr", "color", "dimen", "string", "style", "drawable", "integer", "bool", "id")) {
        Class<?> c;
        try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        List<Field> fields = Arrays.stream(c.getFields())
            .filter(f -> f.getType() == int.class && Modifier.isStatic(f.getModifiers())).toList();
        // the type's own type id; staged (flagged) resources live under other type ids: left out
        Map<Integer, Long> typeIds = new HashMap<>();
        for (Field f : fields) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1L, Long::sum);
        int typeId = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
        for (Field f : fields) {
          if (((f.getInt(null) >> 16) & 0xff) != typeId) continue;
          String name = f.getName().replace('_', '.');          // android.R turns '.' into '_' (styles)
          if (!type.equals("style")) name = f.getName();
          if (known.contains(type + "/" + name) || known.contains(type + "/" + f.getName())) continue;
          int id = f.getInt(null);
          values.append(switch (type) {
            case "attr" -> "  <attr name=\"" + name + "\"/>\n";
            case "color" -> "  <color name=\"" + name + "\">#00000000</color>\n";
            case "dimen" -> "  <dimen name=\"" + name + "\">0dp</dimen>\n";
            case "string" -> "  <string name=\"" + name + "\"></string>\n";
            case "style" -> "  <style name=\"" + name + "\"/>\n";
            case "drawable" -> "  <drawable name=\"" + name + "\">#00000000</drawable>\n";
            case "integer" -> "  <integer name=\"" + name + "\">0</integer>\n";
            case "bool" -> "  <bool name=\"" + name + "\">false</bool>\n";
            default -> "  <item type=\"id\" name=\"" + name + "\"/>\n";
          });
          pub.append("  <public type=\"").append(type).append("\" name=\"").append(name)
              .append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
          n++;
        }
      }
    }
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Path apk = dir.resolve("framework-extra.apk");
    run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), dir.resolve("aapt.log"));
    System.out.println("[android] " + n + " framework resources newer than framework-res.apk -> " + apk);
    return apk;
  }

  static void run(List<String> cmd, Path log) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    int rc = p.waitFor();
    // aapt warns about the two "android" packages: not a problem. Anything else is shown.
    List<String> lines = Files.readAllLines(log).stream()
        .filter(l -> !l.contains("ResTable_typeSpec entry count inconsistent") && !l.contains("is beyond type entryCount"))
        .filter(l -> !l.isBlank()).toList();
    if (rc != 0 || lines.stream().anyMatch(l -> l.contains("rror"))) {
      lines.forEach(System.err::println);
      throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed (exit " + rc + "), see " + log);
    }
    // e.g. "Package not found for resource #0101xxxx": aapt dropped an attribute it could not resolve
    lines.stream().filter(l -> l.contains("not found")).forEach(l -> System.out.println("[android] aapt: " + l));
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.toList()) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t); else Files.copy(p, t);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
    }
  }
}
