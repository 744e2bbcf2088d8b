// Stand-in for Forge 43's FMLJavaModLoadingContext: hands the mod that is being built its bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;

    private final IEventBus modEventBus;

    private FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    public static FMLJavaModLoadingContext get() { return current; }

    public IEventBus getModEventBus() { return modEventBus; }

    // Builds the mod's class inside its loading context.
    public static Object construct(Class<?> modClass, IEventBus modEventBus) throws ReflectiveOperationException {
        current = new FMLJavaModLoadingContext(modEventBus);
        try {
            return modClass.getConstructor().newInstance();
        } finally {
            current = null;
        }
    }
}
