/*
 * Turns an app's generated R.java into a base that library R classes can extend. main dispatches
 * on the first argument to rStubs. rStubs reads the app package and the nested class names, strips
 * final from those classes in place, then writes one stub R.java per listed library package whose
 * nested classes subclass the app's.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build-time helper, run as a JDK 11+ single-file program: java AndroidBuildHelper.java CMD ARGS
 *   r-stubs APP_R_JAVA OUT_DIR PKGS   make the app R's nested classes non-final and write, for each package in
 *                                     the ':'-separated PKGS, OUT_DIR/pkg/path/R.java whose nested classes extend
 *                                     the app's (fields are inherited: same ids, a few KB per library)
 */
public class AndroidBuildHelper {
    public static void main(String[] args) throws IOException {
        switch (args[0]) {
            // The package list is optional; without it no stubs are written and only the app R is
            // rewritten.
            case "r-stubs": rStubs(Paths.get(args[1]), Paths.get(args[2]), args.length > 3 ? args[3] : ""); break;
            default: throw new IllegalArgumentException(args[0]);
        }
    }

    static void rStubs(Path appR, Path outDir, String pkgs) throws IOException {
        String src = Files.readString(appR, StandardCharsets.UTF_8);
        Matcher pm = Pattern.compile("(?m)^package\\s+([\\w.]+)\\s*;").matcher(src);
        if (!pm.find()) throw new IllegalStateException("no package in " + appR);
        String appPkg = pm.group(1);
        // Group 1 keeps the indentation and "public static ", group 2 keeps "class Name {" and
        // group 3 the name, so only indented nested classes still marked final match.
        Pattern nested = Pattern.compile("(?m)^(\\s+public static )final (class (\\w+) \\{)");
        List<String> types = new ArrayList<>();
        Matcher m = nested.matcher(src);
        while (m.find()) types.add(m.group(3));
        // Writing $1$2 drops just "final ", which the subclasses written below require. On a rerun
        // over an already rewritten file nothing matches, so the file is left untouched and each
        // stub holds only its private constructor.
        if (!types.isEmpty()) Files.writeString(appR, nested.matcher(src).replaceAll("$1$2"), StandardCharsets.UTF_8);
        Set<String> packages = new LinkedHashSet<>();
        // Blank entries and the app package are skipped, and the set drops repeats in first-seen
        // order: " a.b:a.b::c" gives a.b, then c.
        for (String p : pkgs.split(":")) if (!p.isBlank() && !p.trim().equals(appPkg)) packages.add(p.trim());
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("/* generated: resources of ").append(appPkg).append(" */\n")
                    .append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
            for (String t : types) {
                sb.append("    public static final class ").append(t).append(" extends ").append(appPkg)
                  .append(".R.").append(t).append(" { private ").append(t).append("() {} }\n");
            }
            sb.append("}\n");
            // Dots become directories, so com.x.lib lands at OUT_DIR/com/x/lib/R.java; the parent
            // folders are created before the write.
            Path f = outDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString(), StandardCharsets.UTF_8);
        }
        System.out.println("r-stubs: " + types.size() + " resource types, " + packages.size() + " library R classes");
    }
}
