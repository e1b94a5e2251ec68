// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): one entity's value of an attribute.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }

    /** setBaseValue */
    public void m_22100_(double value) { this.baseValue = value; }

    public double getValue() { return baseValue; }
}
