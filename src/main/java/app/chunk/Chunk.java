/*
 * Immutable value holding a float position x and a float size. Equality compares both fields with
 * Float.compare, so NaN matches NaN while 0.0f and -0.0f differ, and hashCode mixes the same raw
 * bits, so equal chunks always get equal hashes.
 */
package app.chunk;

public final class Chunk {
    public final float size;
    public final float x;

    public Chunk(float x, float size) {
        this.x = x;
        this.size = size;
    }

    @Override  // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Chunk) {
                Chunk chunk = (Chunk) obj;
                if (Float.compare(this.x, chunk.x) != 0 ? false : Float.compare(this.size, chunk.size) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // The bits of x are scaled by 31 so that swapped values usually hash apart; the int
        // product may wrap.
        return Float.floatToIntBits(this.size) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override  // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("Chunk(x=");
        sb.append(this.x);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(")");
        return sb.toString();
    }
}
