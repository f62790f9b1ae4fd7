/*
 * Generic base whose constructor accepts a no-argument Kotlin factory producing T.
 */
package quadetix.storiesbook.biblestories.imageloader;

public class Singleton<T> {

    public Singleton(kotlin.jvm.functions.Function0<? extends T> creator) {
    }
}
