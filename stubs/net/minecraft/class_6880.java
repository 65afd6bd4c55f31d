// Stand-in for Minecraft 1.21.1's RegistryEntry: a registry key and its value.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    Optional<class_5321<T>> method_40230();

    T comp_349();

    static <T> class_6880<T> of(class_5321<T> key, T value) {
        return new class_6880<>() {
            public Optional<class_5321<T>> method_40230() {
                return Optional.ofNullable(key);
            }

            public T comp_349() {
                return value;
            }
        };
    }
}
