/*
 * Wraps one sos constraint of a native model as a model handle and index, and offers only integer
 * attribute reads. It checks the attribute, then calls the native layer, and turns errors into
 * GRBException. A wrapper built with no arguments keeps model 0, so it always throws error 20001.
 */
package gurobi;

/**
 * Class for Gurobi sos constraint objects.
 */

public class GRBSOS {

    // Native wrapper data
    private long model;
    private int  num;

    GRBSOS() {
      num = -2;
      model = 0;
    }

    GRBSOS(long Cmodel, int sos) {
      model = Cmodel;
      num = sos;
    }

    protected void finalize() {
    }

    void setindex(int sos) { num = sos; }
    int getindex() { return num; }

    public int get(GRB.IntAttr attr) throws GRBException {
      if (num < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    3);
      if (error != 0) {
	throw new GRBException("Not SOS attribute", error);
      }

      int[] ind    = new int[1];
      int[] value  = new int[1];

      error = GurobiJni.getintattrlist(model, attr.toString(), num, 0,
				       ind, value);
      if (error != 0) {
        throw new GRBException("Error at GRBSOS.get", error);
      }

      return value[0];
    }
}
