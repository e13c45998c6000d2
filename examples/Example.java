/*
 * Builds a small model of two binary variables and one continuous variable, then reads and writes
 * attributes through the returned handles, evaluates a linear and a quadratic expression at the X
 * values, and adds a quadratic and an SOS constraint.
 */
import gurobi.*;

// A caller of the library: a model, its attributes and expressions.
public class Example {

    public static void main(String[] args) throws GRBException {
      GRBModel model = new GRBModel();
      GRBVar x = model.addVar(0, 1, -1, 'B', "x");
      GRBVar y = model.addVar(0, 1, -1, 'B', "y");
      GRBVar z = model.addVar(0, 4, -2, 'C', "z");

      System.out.println("UB of z: " + z.get(GRB.DoubleAttr.UB));
      z.set(GRB.DoubleAttr.UB, 3);
      System.out.println("UB of z, changed: " + z.get(GRB.DoubleAttr.UB));

      // The stand-in does not optimize: X is written by hand
      x.set(GRB.DoubleAttr.X, 1);
      y.set(GRB.DoubleAttr.X, 0);
      z.set(GRB.DoubleAttr.X, 2.5);

      GRBLinExpr le = new GRBLinExpr();
      le.addTerms(new double[] {1, 2, 3}, new GRBVar[] {x, y, z});
      // With X at 1, 0 and 2.5 this prints 1 + 0 + 7.5 = 8.5.
      System.out.println("x + 2 y + 3 z = " + le.getValue());

      GRBQuadExpr qe = new GRBQuadExpr();
      qe.addTerm(1, x, x);
      qe.addTerm(1, z, z);
      qe.addConstant(-1);
      System.out.println("x^2 + z^2 - 1 = " + qe.getValue());

      // The constant -1 of qe moves to the right side, so QCRHS reads 8 - (-1) = 9.
      GRBQConstr qc = model.addQConstr(qe, '<', 8, "qc0");
      System.out.println("RHS of " + qc.get(GRB.StringAttr.QCName) + ": "
                         + qc.get(GRB.DoubleAttr.QCRHS));

      GRBSOS sos = model.addSOS(new GRBVar[] {x, y}, new double[] {1, 2}, 1);
      System.out.println("IISSOS of the SOS constraint: "
                         + sos.get(GRB.IntAttr.IISSOS));

      try {
        // QCRHS belongs to quadratic constraints, not variables, so this read throws.
        x.get(GRB.DoubleAttr.QCRHS);
      } catch (GRBException e) {
        System.out.println("Error: " + e.getMessage() + " (code "
                           + e.getErrorCode() + ")");
      }
    }
}
