/*
 * Draws a streamed texture onto a projection mesh with OpenGL ES 2.0, acting as a GLSurfaceView
 * renderer. updateRotation writes the view and rotation matrices under the object lock, and
 * onDrawFrame reads them under that same lock. onDrawFrame then combines them with the perspective
 * built in onSurfaceChanged. On each frame the provider flags, it latches the new image and looks
 * up the sample rotation and projection for that image's timestamp. It rebuilds the mesh when a
 * supported projection arrives, then draws with the per-frame transform. onSurfaceCreated passes
 * the provider's SurfaceTexture to the owning view through its mainHandler.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class SceneRenderer implements GLSurfaceView.Renderer, OrientationListener, SceneCallback {

    public final SceneView owner;

    public final FrameProvider frameProvider;

    public float yawAngle;

    /**
     * Holds the negated yaw from the last updateRotation; its cosine and sine give the rotation
     * axis.
     */
    public float tiltAngle;
    /**
     * Copy of the latest head view, read by onDrawFrame under the lock.
     */
    public final float[] viewMatrix;
    public final float[] rotationMatrix;
    public final float[] tiltMatrix;
    public final float[] modelMatrix;
    /**
     * Scratch space for the view × tilt product.
     */
    public final float[] tempMatrix;
    /**
     * Perspective matrix rebuilt in onSurfaceChanged.
     */
    public final float[] projectionMatrix;
    /**
     * Projection × model, recomputed each frame.
     */
    public final float[] mvpMatrix;

    /**
     * All matrices are 16-float column-major arrays as android.opengl.Matrix expects. View,
     * rotation and tilt start as identity, so a frame drawn before any orientation update adds no
     * rotation.
     */
    public SceneRenderer(SceneView owner, FrameProvider frameProvider) {
        this.owner = owner;
        projectionMatrix = new float[16];
        mvpMatrix = new float[16];
        viewMatrix = new float[16];
        rotationMatrix = new float[16];
        tiltMatrix = new float[16];
        modelMatrix = new float[16];
        tempMatrix = new float[16];
        this.frameProvider = frameProvider;

        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(rotationMatrix, 0);
        Matrix.setIdentityM(tiltMatrix, 0);

        this.tiltAngle = ((float) Math.PI);
    }

    /**
     * Update the perspective of the global view.
     */
    @Override
    public synchronized void updateRotation(float[] headView, float yawAngle) {
        // headView is copied rather than kept, so the caller may reuse its array. The lock stops
        // onDrawFrame from reading a half-written matrix.
        System.arraycopy(headView, 0, viewMatrix, 0, viewMatrix.length);
        this.tiltAngle = -yawAngle;
        final float cx = (float) Math.cos(tiltAngle);
        final float cy = (float) Math.sin(tiltAngle);
        // The axis lies in the x-y plane at angle tiltAngle; for tiltAngle 0 it is (1, 0, 0). The
        // angle of rotation is the negated yawAngle field.
        Matrix.setRotateM(rotationMatrix, 0, -this.yawAngle,  cx, cy, 0);
    }

    /**
     * Runs on the GL thread. The provider creates its SurfaceTexture there, and the texture is
     * then wrapped in a TaskRunnable and posted to the owner's mainHandler.
     */
    @Override
    public synchronized void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        SceneView sceneView = this.owner;
        SurfaceTexture texture = this.frameProvider.initialize();
        sceneView.mainHandler.post(new TaskRunnable(19, sceneView, texture));
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
       GLES20.glViewport(0, 0, width, height);
        // width is cast to float before dividing, so a 1920x1080 surface gives about 1.778 rather
        // than 1.
        final float aspectRatio = (float) width / height;
        float verticalFov;
        // In landscape the horizontal field of view stays at 90 degrees and the vertical one is
        // derived from it. At aspect 1.778, atan(1 / 1.778) is about 29.4 degrees, doubled to
        // about 58.7. At aspect 1 or below, the vertical field is simply 90 degrees.
        if (aspectRatio > 1.0f) {
            verticalFov = (float) (Math.toDegrees(Math.atan(Math.tan(Math.toRadians(45.0)) / aspectRatio)) * 2.0);
        } else {
            verticalFov = 90.0f;
        }
       // Near plane 0.1 and far plane 100.
       Matrix.perspectiveM(
               projectionMatrix,
               0,
               verticalFov,
               aspectRatio,
               0.1f,
               100.0f);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // Only the reads of the shared matrices need the lock. The model matrix is rotation ×
        // (view × tilt).
        synchronized (this) {
            Matrix.multiplyMM(tempMatrix, 0, viewMatrix, 0, tiltMatrix, 0);
            Matrix.multiplyMM(modelMatrix, 0, rotationMatrix, 0, tempMatrix, 0);
        }

        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, modelMatrix, 0);

        FrameProvider frame = this.frameProvider;
        float[] globalTransform = mvpMatrix;

        // A GL error at this point is logged, and drawing carries on.
        GLES20.glClear(16384);
        try {
            GlHelper.checkGlError();
        } catch (GlErrorException e) {
            Logger.error("Failed to draw a frame", e);
        }

        // The flag is cleared in the same atomic step that tests it, so each flag set by the
        // provider leads to one updateTexImage.
        if (frame.frameAvailable.compareAndSet(true, false)) {
            SurfaceTexture texture = frame.surfaceTexture;
            texture.updateTexImage();
            try {
                GlHelper.checkGlError();
            } catch (GlErrorException e) {
                Logger.error("Failed to draw a frame", e);
            }
            // A pending reset returns the frame rotation to identity before any sample rotation is
            // applied.
            if (frame.resetRotation.compareAndSet(true, false)) {
                Matrix.setIdentityM(frame.rotationMatrix, 0);
            }
            // The texture timestamp is matched to a queued sample time, and that poll runs under
            // the queue's own lock.
            long timestamp = frame.surfaceTexture.getTimestamp();
            RenderData timestampQueue = frame.sampleTimestampQueue;
            Object sampleTimestamp;
            synchronized (timestampQueue) {
                sampleTimestamp = timestampQueue.poll(timestamp, false);
            }
            Long sampleTime = (Long) sampleTimestamp;
            if (sampleTime != null) {
                FrameRotationQueue rotationQueue = frame.frameRotationQueue;
                float[] frameRotation = frame.rotationMatrix;
                long sampleTimeValue = sampleTime;
                // The entry found for the sample time is an angle-axis vector whose length is the
                // angle in radians. For (0, 0, π/2), z is negated and the result is a 90 degree
                // turn about (0, 0, -1).
                float[] angleAxis = (float[]) ((RenderData) rotationQueue.rotations).pollFloor(sampleTimeValue);
                if (angleAxis != null) {
                    float[] rotation = (float[]) rotationQueue.rotationMatrix;
                    float x = angleAxis[0];
                    float y = -angleAxis[1];
                    float z = -angleAxis[2];
                    float length = Matrix.length(x, y, z);
                    // A zero vector has no axis, so the rotation falls back to identity and no
                    // division by zero occurs.
                    if (length != 0.0F) {
                        Matrix.setRotateM(rotation, 0, (float) Math.toDegrees(length), x / length, y / length, z / length);
                    } else {
                        Matrix.setIdentityM(rotation, 0);
                    }
                    // The recenter matrix is computed once from the first rotation seen and then
                    // reused. frameRotation becomes recenter × rotation.
                    if (!rotationQueue.recenterMatrixComputed) {
                        FrameRotationQueue.computeRecenterMatrix((float[]) rotationQueue.recenterMatrix, (float[]) rotationQueue.rotationMatrix);
                        rotationQueue.recenterMatrixComputed = true;
                    }
                    Matrix.multiplyMM(frameRotation, 0, (float[]) rotationQueue.recenterMatrix, 0, (float[]) rotationQueue.rotationMatrix, 0);
                }
            }
            Projection projection = (Projection) frame.projectionQueue.pollFloor(timestamp);
            if (projection != null) {
                ProjectionRenderer renderer = frame.projectionRenderer;
                // An unsupported projection is skipped, and the previous mesh keeps being drawn.
                if (ProjectionRenderer.isSupported(projection)) {
                    renderer.stereoMode = projection.stereoMode;
                    // Only the first left sub-mesh is uploaded. Vertices are xyz triples, so 300
                    // floats give a count of 100.
                    RenderData subMesh = projection.leftMesh.subMeshes[0];
                    RenderData newMesh = new RenderData(0);
                    float[] vertices = (float[]) subMesh.vertices;
                    newMesh.count = vertices.length / 3;
                    newMesh.vertices = GlHelper.createBuffer(vertices);
                    newMesh.texCoords = GlHelper.createBuffer((float[]) subMesh.texCoords);
                    // translate the sub-mesh mode into a GL draw mode
                    int mode = subMesh.mode;
                    // Mode 1 becomes 5, mode 2 becomes 6, and any other value becomes 4.
                    if (mode != 1) {
                        if (mode != 2) {
                            newMesh.mode = 4;
                        } else {
                            newMesh.mode = 6;
                        }
                    } else {
                        newMesh.mode = 5;
                    }
                    renderer.mesh = newMesh;
                    if (!projection.singleMesh) {
                        RenderData rightSubMesh = projection.rightMesh.subMeshes[0];
                        GlHelper.createBuffer((float[]) rightSubMesh.vertices);
                        GlHelper.createBuffer((float[]) rightSubMesh.texCoords);
                    }
                }
            }
        }

        // Runs every frame, whether or not a new image was latched: the frame transform is mvp ×
        // frame rotation.
        Matrix.multiplyMM(frame.transformMatrix, 0, globalTransform, 0, frame.rotationMatrix, 0);

        ProjectionRenderer modelRenderer = frame.projectionRenderer;
        int textureId = frame.textureId;
        float[] globalTransform2 = frame.transformMatrix;

        RenderData mesh = modelRenderer.mesh;
        // Nothing is drawn until a supported projection has produced a mesh.
        if (mesh != null) {

            float[] normal = null;

            // Stereo mode 1 selects the top-bottom texture matrix, mode 2 the left-right one, and
            // any other value the whole texture.
            int i = modelRenderer.stereoMode;
            if (i == 1) {
                normal = ProjectionRenderer.TOP_BOTTOM_TEXTURE_MATRIX;
            } else if (i == 2) {
                normal = ProjectionRenderer.LEFT_RIGHT_TEXTURE_MATRIX;
            } else {
                normal = ProjectionRenderer.WHOLE_TEXTURE_MATRIX;
            }

            GLES20.glUniformMatrix3fv(modelRenderer.texMatrixHandle, 1, false, normal, 0);
            GLES20.glUniformMatrix4fv(modelRenderer.mvpMatrixHandle, 1, false, globalTransform2, 0);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // The frame texture is bound on unit 0, which matches the sampler uniform set to 0
            // below.
            GLES20.glBindTexture(36197, textureId);
            GLES20.glUniform1i(modelRenderer.textureHandle, 0);

            try {
                GlHelper.checkGlError();
            } catch (GlErrorException unused) {
            }

            // Positions are 3 floats with a 12-byte stride, and texture coordinates are 2 floats
            // with an 8-byte stride. Both come from the buffers built when the mesh was created.
            GLES20.glVertexAttribPointer(modelRenderer.positionHandle, 3, 5126, false, 12, (FloatBuffer) mesh.vertices);
            try {
                GlHelper.checkGlError();
            } catch (GlErrorException unused) {
            }

            GLES20.glVertexAttribPointer(modelRenderer.texCoordsHandle, 2, 5126, false, 8, (FloatBuffer) mesh.texCoords);
            try {
                GlHelper.checkGlError();
            } catch (GlErrorException unused) {
            }

            GLES20.glDrawArrays(mesh.mode, 0, mesh.count);
            try {
                GlHelper.checkGlError();
            } catch (GlErrorException unused) {
            }
        }
    }
}
