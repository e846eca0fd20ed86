import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * The build's jetifier step: the refresh-layout AARs were published against the old support library,
 * so this rewrites its class names to their AndroidX ones in the class files under the given folder
 * (what the Android build's jetifier does). Usage: java build/Jetify.java DIR
 */
public class Jetify {
  static final String[][] MAP = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  public static void main(String[] args) throws IOException {
    try (var files = Files.walk(Paths.get(args[0]))) {
      for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
        byte[] in = Files.readAllBytes(p);
        if (new String(in, "ISO-8859-1").contains("android/support/")) Files.write(p, rewrite(in));
      }
    }
  }

  /** Copies the class file, replacing names inside its constant pool's UTF-8 entries. */
  static byte[] rewrite(byte[] in) throws IOException {
    var is = new DataInputStream(new ByteArrayInputStream(in));
    var buf = new ByteArrayOutputStream();
    var os = new DataOutputStream(buf);
    os.writeInt(is.readInt());
    os.writeInt(is.readInt());
    int count = is.readUnsignedShort();
    os.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = is.readUnsignedByte();
      os.writeByte(tag);
      switch (tag) {
        case 1:
          String s = is.readUTF();
          for (String[] m : MAP) s = s.replace(m[0], m[1]);
          os.writeUTF(s);
          break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
          os.writeInt(is.readInt());
          break;
        case 5: case 6:
          os.writeLong(is.readLong());
          i++;
          break;
        case 7: case 8: case 16: case 19: case 20:
          os.writeShort(is.readUnsignedShort());
          break;
        case 15:
          os.writeByte(is.readUnsignedByte());
          os.writeShort(is.readUnsignedShort());
          break;
        default:
          throw new IOException("constant pool tag " + tag);
      }
    }
    is.transferTo(os);
    return buf.toByteArray();
  }
}
