// Stand-in for the pie-chart library's category series (no registry here serves that library): it
// keeps the labelled values it is given.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChartSeries {
    public final String title;
    public final List<String> labels = new ArrayList<>();
    public final List<Double> values = new ArrayList<>();

    public ChartSeries(String title) {
        this.title = title;
    }

    public void add(String label, double value) {
        labels.add(label);
        values.add(value);
    }
}
