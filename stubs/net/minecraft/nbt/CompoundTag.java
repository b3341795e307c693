// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public String getString(String key) { return get(key) instanceof String s ? s : ""; }

    /**
     * Only an Integer counts here; Minecraft's getInt reads any numeric tag.
     */
    public int getInt(String key) { return get(key) instanceof Integer i ? i : 0; }

    public boolean getBoolean(String key) { return get(key) instanceof Boolean b && b; }

    public byte[] getByteArray(String key) { return get(key) instanceof byte[] b ? b : new byte[0]; }

    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
}
