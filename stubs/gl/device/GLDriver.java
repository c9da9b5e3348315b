package device;

import java.util.Arrays;

import android.opengl.GLES20;

import org.rajawali3d.util.Capabilities;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device's GL driver under Robolectric, where GL natives answer nothing: a
 * GLES20 shadow that reports OpenGL ES 2.0 and real-looking limits, and install(), which sets
 * Rajawali's Capabilities up as a device that answered GLES 2 (Robolectric cannot run EGL). It
 * draws nothing.
 */
@Implements(GLES20.class)
public class GLDriver {
	/** Call before the activity is built. */
	public static void install() {
		ReflectionHelpers.setStaticField(Capabilities.class, "sGLChecked", true);
		ReflectionHelpers.setStaticField(Capabilities.class, "mGLESMajorVersion", 2);
	}

	@Implementation
	protected static String glGetString(int name) {
		return name == GLES20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "";
	}

	@Implementation
	protected static void glGetIntegerv(int name, int[] params, int offset) {
		boolean size = name == GLES20.GL_MAX_TEXTURE_SIZE || name == GLES20.GL_MAX_CUBE_MAP_TEXTURE_SIZE
				|| name == GLES20.GL_MAX_RENDERBUFFER_SIZE || name == GLES20.GL_MAX_VIEWPORT_DIMS;
		// This fills every slot from offset to the array's end, and gives 16 for any name not
		// listed. GL instead writes only as many values as the name has.
		Arrays.fill(params, offset, params.length, size ? 4096 : 16);
	}
}
