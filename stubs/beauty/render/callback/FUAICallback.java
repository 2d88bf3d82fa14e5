// Stand-in for the beauty renderer's callback (see beauty.engine.BeautyEngine): the frame rate and
// processor load it renders at.
package beauty.render.callback;

public interface FUAICallback {
    void fpsChange(double fps, double cpu);
}
