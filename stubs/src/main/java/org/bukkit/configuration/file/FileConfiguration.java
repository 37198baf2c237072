// Stand-in for Bukkit's YAML configuration: a config.yml read by dotted paths, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final File file;
    private Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    /**
     * Bukkit's FileConfiguration is abstract and takes no file; this stub loads the file here and
     * saves back to it.
     */
    public FileConfiguration(File file) {
        this.file = file;
        if (file.exists()) {
            try (Reader in = new FileReader(file)) {
                values = new Yaml().load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    public String getString(String path) {
        // Unlike Bukkit, which gives the text of any non-null value, a number or boolean at the
        // path gives null here.
        return get(path) instanceof String s ? s : null;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number n ? n.doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean b && b;
    }

    public void set(String path, Object value) {
        put(values, path, value);
    }

    public void addDefault(String path, Object value) {
        put(defaults, path, value);
    }

    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public void save() {
        if (copyDefaults) {
            copyMissing(defaults, "");
        }
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new FileWriter(file)) {
            new Yaml(options).dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void copyMissing(Map<String, Object> from, String prefix) {
        from.forEach((key, value) -> {
            if (value instanceof Map) {
                copyMissing((Map<String, Object>) value, prefix + key + ".");
            } else if (find(values, prefix + key) == null) {
                set(prefix + key, value);
            }
        });
    }

    private static Object find(Map<String, Object> map, String path) {
        Object node = map;
        for (String key : path.split("\\.")) {
            node = node instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return node;
    }

    private static void put(Map<String, Object> map, String path, Object value) {
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        map.put(keys[keys.length - 1], value);
    }
}
