/*
 * Wraps one native model handle: the constructor obtains it from GurobiJni.newmodel, and each add
 * method turns its Java arguments into column-index and value arrays, calls the matching native
 * routine, and wraps the returned element index together with the handle. A nonzero native error
 * code becomes a GRBException naming the method, and no element object is returned then.
 */
package gurobi;

/**
 * Class for Gurobi model objects.
 */
public class GRBModel {

    // Native wrapper data
    private long model;

    public GRBModel() throws GRBException {
      long[] tmp = new long[1];

      int error = GurobiJni.newmodel(tmp);
      if (error != 0) {
        throw new GRBException("Error at GRBModel", error);
      }
      model = tmp[0];
    }

    public GRBVar addVar(double lb, double ub, double obj, char type,
			 String name) throws GRBException {
      int[] col = new int[1];

      int error = GurobiJni.addvar(model, lb, ub, obj, type, name, col);
      if (error != 0) {
        throw new GRBException("Error at GRBModel.addVar", error);
      }
      return new GRBVar(model, col[0]);
    }

    public GRBQConstr addQConstr(GRBQuadExpr expr, char sense, double rhs,
				 String name) throws GRBException {
      // Linear terms and quadratic triples go into parallel arrays as they stand, one entry per
      // term, in expression order.
      GRBLinExpr le = expr.getLinExpr();
      int[]    lind = new int[le.size()];
      double[] lval = new double[le.size()];
      int[]    qrow = new int[expr.size()];
      int[]    qcol = new int[expr.size()];
      double[] qval = new double[expr.size()];
      int[]    qc   = new int[1];

      for (int i = 0; i < lind.length; i++) {
	lind[i] = le.getVar(i).getcolno();
	lval[i] = le.getCoeff(i);
      }
      for (int i = 0; i < qval.length; i++) {
	qrow[i] = expr.getVar1(i).getcolno();
	qcol[i] = expr.getVar2(i).getcolno();
	qval[i] = expr.getCoeff(i);
      }

      // The linear constant moves to the right side: for xy + 2x + 3 with rhs 10 the stored RHS is
      // 7.
      int error = GurobiJni.addqconstr(model, lind, lval, qrow, qcol, qval,
				       sense, rhs - le.getConstant(), name,
				       qc);
      if (error != 0) {
        throw new GRBException("Error at GRBModel.addQConstr", error);
      }
      return new GRBQConstr(model, qc[0]);
    }

    public GRBSOS addSOS(GRBVar[] vars, double[] weights, int type)
      throws GRBException {
      int[] ind = new int[vars.length];
      int[] sos = new int[1];

      for (int i = 0; i < ind.length; i++) {
	ind[i] = vars[i].getcolno();
      }

      int error = GurobiJni.addsos(model, ind, weights, type, sos);
      if (error != 0) {
        throw new GRBException("Error at GRBModel.addSOS", error);
      }
      return new GRBSOS(model, sos[0]);
    }
}
