// Stand-in for Minecraft 1.21.1's OptionInstance: one client option's value.
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    public OptionInstance(T value) { this.value = value; }

    public T get() { return value; }

    public void set(T value) { this.value = value; }
}
