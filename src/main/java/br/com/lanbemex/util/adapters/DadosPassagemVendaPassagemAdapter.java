package br.com.lanbemex.util.adapters;

import br.com.lanbemex.service.domain.vo.VendaPassagemVO;

import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.DadosPassagem;

//trocar o toda adapter para generico convertDadosPassagemToVendaPassagemVO com generic type.
public  interface DadosPassagemVendaPassagemAdapter   {
      /**
       * Builds a sale VO from ticket data. A null confirmation is replaced by a default built from
       * the ticket.
       */
      public  VendaPassagemVO  dadosPassagemToVendaPassagemVO(DadosPassagem dadosPassagem,ConfirmacaoVendaReservaPassagem confirmacaoVendaReservaPassagem);
}
