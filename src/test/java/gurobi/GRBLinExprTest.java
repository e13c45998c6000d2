/*
 * Unit tests of GRBLinExpr on variables with no model: building, copying, self-addition, removal,
 * and error codes on bad indices or mismatched arrays.
 */
package gurobi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GRBLinExprTest {

    GRBVar x = new GRBVar(), y = new GRBVar();

    @Test
    void buildAndEdit() throws GRBException {
      GRBLinExpr e = new GRBLinExpr();
      e.addConstant(1.5);
      e.addTerm(2, x);
      e.addTerms(new double[] {3, 4}, new GRBVar[] {x, y});
      // A null coefficient array gives each term coefficient 1, so the terms are 2x, 3x, 4y and
      // 1y.
      e.addTerms(null, new GRBVar[] {y});
      assertEquals(4, e.size());
      assertSame(y, e.getVar(3));
      assertEquals(1, e.getCoeff(3));

      GRBLinExpr copy = new GRBLinExpr(e);
      e.add(e);
      assertEquals(8, e.size());
      assertEquals(4, e.getCoeff(6));
      assertEquals(3, e.getConstant());
      // Adding -1 times the four-term copy appends -2x, -3x, -4y and -1y at indices 8 to 11 and
      // brings the constant back to 1.5.
      e.multAdd(-1, copy);
      assertEquals(1.5, e.getConstant());
      assertEquals(-2, e.getCoeff(8));

      e.remove(0);
      assertEquals(3, e.getCoeff(0));
      // Removing x drops all five remaining x terms and leaves the six y terms.
      assertTrue(e.remove(x));
      assertFalse(e.remove(x));
      assertEquals(6, e.size());
      e.clear();
      assertEquals(0, e.size());
      assertEquals(0, e.getConstant());
      assertEquals(4, copy.size());
    }

    @Test
    void errors() {
      GRBLinExpr e = new GRBLinExpr();
      e.addTerm(1, x);
      assertEquals(10006, assertThrows(GRBException.class,
        () -> e.getVar(1)).getErrorCode());
      assertEquals(10006, assertThrows(GRBException.class,
        () -> e.getCoeff(-1)).getErrorCode());
      assertEquals(10003, assertThrows(GRBException.class,
        () -> e.addTerms(new double[] {1}, new GRBVar[] {x, y})).getErrorCode());
      // Start index -1 is rejected, and after each failed call the single term is still there.
      assertEquals(10003, assertThrows(GRBException.class,
        () -> e.addTerms(null, new GRBVar[] {x}, -1, 1)).getErrorCode());
      assertEquals(1, e.size());
    }
}
