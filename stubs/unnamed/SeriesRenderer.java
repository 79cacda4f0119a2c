// Stand-in for the pie-chart library's per-slice renderer (no registry here serves that library).
package unnamed;

public class SeriesRenderer {
    public int color;

    public void setColor(int color) {
        this.color = color;
    }
}
