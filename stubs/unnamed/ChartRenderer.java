// Stand-in for the pie-chart library's chart renderer (no registry here serves that library): it
// keeps the settings it is given.
package unnamed;

public class ChartRenderer {
    public String chartTitle;
    public int backgroundColor;
    public int labelsColor;
    public boolean applyBackgroundColor;

    public void setChartTitle(String chartTitle) {
        this.chartTitle = chartTitle;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setLabelsColor(int labelsColor) {
        this.labelsColor = labelsColor;
    }

    public void setApplyBackgroundColor(boolean applyBackgroundColor) {
        this.applyBackgroundColor = applyBackgroundColor;
    }
}
