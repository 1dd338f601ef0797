// Build tool of the stand-in host: writes the intermediary-named tree (for fabric/) by renaming the
// compiled Mojang-named classes after intermediary.map, so that both trees behave the same.
package remap;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.*;

import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * A line of intermediary.map is a Mojang internal class name, its intermediary name, then its members as
 * {@code field=field_N} or {@code method()=method_N}; {@code method(args)=...} picks one overload. A member
 * is looked up on the owner and then on its supertypes. A class that the file does not name keeps its simple
 * name in {@code net/minecraft/}, or its own name after its mapped outer class; Fabric's classes keep their
 * names, NeoForge's and this tool are left out.
 */
public final class Remap extends Remapper {
    private final Map<String, String> classes = new HashMap<>();
    private final Map<String, Map<String, String>> members = new HashMap<>();
    private final Map<String, byte[]> input = new TreeMap<>();

    public static void main(String[] args) throws IOException {
        Path in = Path.of(args[0]);
        Remap remap = new Remap();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            String[] t = line.trim().split("\\s+");
            if (t.length < 2 || t[0].startsWith("#")) continue;
            remap.classes.put(t[0], "net/minecraft/" + t[1]);
            Map<String, String> own = remap.members.computeIfAbsent(t[0], k -> new HashMap<>());
            for (int i = 2; i < t.length; i++) own.put(t[i].substring(0, t[i].indexOf('=')), t[i].substring(t[i].indexOf('=') + 1));
        }
        try (Stream<Path> files = Files.walk(in)) {
            files.filter(f -> f.toString().endsWith(".class")).forEach(f -> {
                String name = in.relativize(f).toString().replace('\\', '/').replace(".class", "");
                if (name.startsWith("net/neoforged/") || name.startsWith("remap/")) return;
                try {
                    remap.input.put(name, Files.readAllBytes(f));
                } catch (IOException e) { throw new UncheckedIOException(e); }
            });
        }
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(Path.of(args[2])))) {
            for (Map.Entry<String, byte[]> e : remap.input.entrySet()) {
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(e.getValue()).accept(new ClassRemapper(writer, remap), 0);
                out.putNextEntry(new JarEntry(remap.map(e.getKey()) + ".class"));
                out.write(writer.toByteArray());
            }
        }
    }

    @Override
    public String map(String name) {
        if (!input.containsKey(name) || name.startsWith("net/fabricmc/")) return name;
        if (classes.containsKey(name)) return classes.get(name);
        int dollar = name.lastIndexOf('$');
        return dollar > 0 ? map(name.substring(0, dollar)) + name.substring(dollar)
                : "net/minecraft/" + name.substring(name.lastIndexOf('/') + 1);
    }

    @Override
    public String mapMethodName(String owner, String name, String descriptor) {
        String found = find(owner, name + descriptor.substring(0, descriptor.indexOf(')') + 1));
        if (found == null) found = find(owner, name + "()");
        return found == null ? name : found;
    }

    @Override
    public String mapFieldName(String owner, String name, String descriptor) {
        String found = find(owner, name);
        return found == null ? name : found;
    }

    private String find(String owner, String key) {
        Map<String, String> own = members.get(owner);
        if (own != null && own.containsKey(key)) return own.get(key);
        if (!input.containsKey(owner)) return null;
        ClassReader reader = new ClassReader(input.get(owner));
        String found = reader.getSuperName() == null ? null : find(reader.getSuperName(), key);
        for (String i : reader.getInterfaces()) { if (found == null) found = find(i, key); }
        return found;
    }
}
