// Stand-in for Minecraft 1.19.2's CompoundTag: named texts, whole numbers and tags, in the order
// they were put; printed as the game prints it, {name:"Mine",n:3,list:[...]}.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    // putString
    public void m_128359_(String key, String value) { values.put(key, value); }

    // put
    public void m_128365_(String key, Tag value) { values.put(key, value); }

    // putInt
    public void m_128405_(String key, int value) { values.put(key, value); }

    // getString: "" when absent
    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    // getInt: 0 when absent
    public int m_128451_(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    // getCompound: empty when absent
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    // getList: empty when absent or holding another type than the one asked (10 is compound)
    public ListTag m_128437_(String key, int type) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || type == 10 && list.get(0) instanceof CompoundTag)) {
            return list;
        }
        return new ListTag();
    }

    @Override
    public String toString() {
        return values.entrySet().stream()
                .map(entry -> entry.getKey() + ":" + (entry.getValue() instanceof String text
                        ? "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
                        : entry.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
