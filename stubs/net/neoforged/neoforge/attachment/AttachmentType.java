// Stand-in for NeoForge's AttachmentType.
package net.neoforged.neoforge.attachment;
import java.util.function.*;
public class AttachmentType<T>{final Supplier<T> d;AttachmentType(Supplier<T> d){this.d=d;}public T create(){return d.get();}public static <T> Builder<T> builder(Supplier<T> d){return new Builder<>(d);}
public record Builder<T>(Supplier<T> d){public AttachmentType<T> build(){return new AttachmentType<>(d);}}}
