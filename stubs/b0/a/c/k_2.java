package b0.a.c;

/** Stands for org.jaudiotagger.tag.TagException: extends it. */
public class k_2 extends org.jaudiotagger.tag.TagException {
    public k_2(Throwable cause) {
        super(cause);
    }
}
