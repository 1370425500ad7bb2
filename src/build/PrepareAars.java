/*
 * Build step run by the pom (java PrepareAars.java target basedir framework-res.apk appPackage):
 * explodes every AAR that maven-dependency-plugin copied to target/aars, puts its jars' classes in
 * target/classes, patches its res for Debian's aapt 1 (BUILD.md 4.7), links src/main/res with them
 * into target/aapt/resources.ap_ and the app R, and writes for each library package an R whose
 * inner classes extend the app R's, so library bytecode finds its fields.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class PrepareAars {
    public static void main(String[] args) throws Exception {
        // The four arguments are read by position: the target directory, the project base
        // directory, the framework resource package passed to aapt with -I, and the app's Java
        // package. Fewer than four arguments throws ArrayIndexOutOfBoundsException before any work
        // is done.
        Path target = Paths.get(args[0]), base = Paths.get(args[1]);
        String frameworkRes = args[2], appPackage = args[3];
        Path aars = target.resolve("aars"), classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        // A TreeSet keeps the library package names sorted and drops duplicates, so each package
        // gets exactly one R file even when two AARs declare the same package.
        Set<String> packages = new TreeSet<>();
        // Macros from all AARs share one map, so a later definition of the same name replaces an
        // earlier one. They are substituted only after every AAR has been scanned, so a macro
        // defined in one library can be used in any other.
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        // Sorting fixes the processing order between runs. That order decides which jar's classes
        // and which macro win on a clash, and the order of the -S directories passed to aapt. If
        // target/aars does not exist, Files.list throws.
        try (Stream<Path> s = Files.list(aars)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path dir : dirs) {
            // Every .aar in one directory is extracted into the same x folder, so files from a
            // later archive overwrite files from an earlier one.
            Path x = dir.resolve("x");
            try (Stream<Path> s = Files.list(dir)) {
                for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList())) unzip(aar, x);
            }
            Path jar = x.resolve("classes.jar");
            // Classes from all libraries land in the one shared classes directory, and a class
            // with the same path from a later jar replaces the earlier one.
            if (Files.exists(jar)) unzip(jar, classes);
            if (Files.isDirectory(x.resolve("libs"))) {
                try (Stream<Path> s = Files.list(x.resolve("libs"))) {
                    for (Path l : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(l, classes);
                }
            }
            Path manifest = x.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // The package name is taken from the first package="..." found in the raw manifest
                // text. The manifest is not parsed as XML, so a manifest without that attribute
                // adds no package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                if (m.find()) packages.add(m.group(1));
            }
            Path res = x.resolve("res");
            // An AAR without a res folder still contributes its classes and its package, but no -S
            // directory.
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.list(res)) {
                // Whole qualifier folders for API levels 31 to 39 are removed, for example
                // values-v31 or layout-sw600dp-v33. Folders such as values-v30 and values-v3 do
                // not match, because the digit after 3 must be 1 to 9.
                for (Path d : s.filter(p -> p.getFileName().toString().matches(".*-v3[1-9].*")).collect(Collectors.toList())) delete(d);
            }
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    // The original text is kept in o so a file is rewritten only when one of the
                    // substitutions below actually changed it.
                    String t = read(f), o = t;
                    if (f.getParent().getFileName().toString().startsWith("values")) {
                        // A short id declaration such as <id name="x"/> becomes the equivalent
                        // <item type="id" name="x"/>.
                        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        // A declaration of android:lStar is replaced by a local float attribute
                        // named android_lStar.
                        t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr format=\"float\" name=\"android_lStar\"/>");
                        // Format attributes are stripped from declarations of android: attributes,
                        // with one pattern for each attribute order. For example, <attr
                        // format="color" name="android:textColor" becomes <attr
                        // name="android:textColor".
                        t = t.replaceAll("<attr format=\"[^\"]*\" name=\"android:([^\"]+)\"", "<attr name=\"android:$1\"");
                        t = t.replaceAll("<attr name=\"android:([^\"]+)\" format=\"[^\"]*\"", "<attr name=\"android:$1\"");
                        // A percentage dimen becomes a fraction item. For example, <dimen
                        // name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                        // name="w">50%</item>.
                        t = t.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                        // Each macro's text is trimmed and stored under its name. The leading \s*
                        // in the pattern makes the removal on the next step also take the
                        // whitespace before the element.
                        Matcher m = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(t);
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                        // replaceAll resets the matcher, so every macro element in the file is
                        // removed, not only those after the last find.
                        t = m.replaceAll("");
                    }
                    // In layouts, references written as @id/ are turned into @+id/, which makes
                    // aapt create the id if no values file declares it.
                    if (f.getParent().getFileName().toString().startsWith("layout")) t = t.replace("=\"@id/", "=\"@+id/");
                    if (!t.equals(o)) write(f, t);
                }
            }
            resDirs.add(res);
        }
        // This is a second pass, run only after the first loop has filled the macro map from every
        // library.
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String t = read(f);
                    if (!t.contains("@macro/")) continue;
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(sb);
                    write(f, sb.toString());
                }
            }
        }

        Path gen = target.resolve("generated-sources/r"), aapt = target.resolve("aapt");
        // The generated tree is wiped first so that R files for packages that are no longer
        // present do not remain.
        delete(gen);
        Files.createDirectories(gen);
        Files.createDirectories(aapt);
        // -m makes aapt write R.java under package directories inside the -J folder.
        // --auto-add-overlay lets the later -S directories add resources the first one lacks. The
        // app's src/main/res is passed first, so under aapt's left-to-right precedence its values
        // win over the libraries'.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", aapt.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes to the build console through inheritIO. A non-zero exit status stops
        // the step with an exception, before any R subclass is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The manifest and an empty assets directory are placed next to resources.ap_ in
        // target/aapt.
        Files.copy(base.resolve("src/main/AndroidManifest.xml"), aapt.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        Files.createDirectories(aapt.resolve("assets"));

        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // Removing final from the inner classes, and writing the file back, is what allows the
        // library R classes below to extend them.
        String r = read(appR).replace("public static final class ", "public static class ");
        write(appR, r);
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        StringBuilder inner = new StringBuilder();
        // For example, with app package com.x and an inner class string, each library R gets
        // public static final class string extends com.x.R.string {}. The JVM resolves a static
        // field through superclasses, so library bytecode reading pkg.R$string.foo finds the app's
        // field.
        while (m.find()) inner.append("    public static final class ").append(m.group(1)).append(" extends ")
                .append(appPackage).append(".R.").append(m.group(1)).append(" {}\n");
        // The app's own package is removed from the set so its real R is not overwritten by a
        // subclass version.
        packages.remove(appPackage);
        for (String pkg : packages) {
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            write(out, "package " + pkg + ";\n\npublic final class R {\n" + inner + "}\n");
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // An entry name is normalized first, so any entry that would land outside the
                // destination after normalization is skipped. module-info.class entries are also
                // skipped, so the merged classes directory holds no module descriptor.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to) || e.getName().endsWith("module-info.class")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // Parent directories are created on demand because an archive may list a file
                // without its directory entry.
                Files.createDirectories(out.getParent());
                // Copying from the ZipInputStream reads only the current entry. REPLACE_EXISTING
                // lets a later archive overwrite a file that an earlier one wrote.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Walking in reverse order deletes children before their parent, so each directory is
            // already empty when Files.delete reaches it. A path that does not exist was already
            // returned from as a no-op.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    /**
     * Files.write truncates any existing file, so the new text fully replaces the old content.
     */
    static void write(Path p, String s) throws IOException { Files.write(p, s.getBytes(StandardCharsets.UTF_8)); }
}
